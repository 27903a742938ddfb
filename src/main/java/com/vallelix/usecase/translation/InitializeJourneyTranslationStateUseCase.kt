/*
 * Saves a TRANSLATED state for a journey only when nothing is stored for it yet, auto-translation
 * applies, and the incoming state is TRANSLATED, so an existing stored choice is not overwritten.
 */
package com.vallelix.usecase.translation

import com.vallelix.storage.repository.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState

class InitializeJourneyTranslationStateUseCase(
    private val journeyTranslationRepository: JourneyTranslationRepository
) {
    fun execute(
        journeyEid: String,
        shouldApplyAutoTranslation: Boolean,
        translationState: TranslationState
    ) {
        val hasStoredState = journeyTranslationRepository.getState(journeyEid) != null
        // Any stored state blocks the write, whatever its value, and an incoming state other than
        // TRANSLATED is never saved.
        if (!hasStoredState && shouldApplyAutoTranslation) {
            if (translationState == TranslationState.TRANSLATED) {
                journeyTranslationRepository.saveState(journeyEid, TranslationState.TRANSLATED)
            }
        }
    }
}
