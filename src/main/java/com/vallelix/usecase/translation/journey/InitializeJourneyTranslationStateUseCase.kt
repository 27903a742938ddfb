package com.vallelix.usecase.translation.journey

import com.vallelix.storage.repository.journey.JourneyTranslationRepository
import com.vallelix.ui.models.TranslationState

/**
 * Use case responsible for initializing translation state when loading a new journey.
 */
class InitializeJourneyTranslationStateUseCase(
    private val journeyTranslationRepository: JourneyTranslationRepository
) {

    /**
     * Initializes translation state for a journey on first load.
     *
     * Only saves the Translated state if:
     * - No translation state has been saved yet (preserves user preference)
     * - Auto-translation applies
     * - The given translation state is Translated
     */
    fun execute(
        journeyEid: String,
        shouldApplyAutoTranslation: Boolean,
        translationState: TranslationState
    ) {
        // Only set state if none exists yet and auto-translation applies
        val hasExistingState = journeyTranslationRepository.getState(journeyEid) != null
        // A stored state of any value, including ORIGINAL, blocks this, so a choice the user
        // already made is never overwritten; with no stored state and ORIGINAL passed in, nothing
        // is saved.
        if (!hasExistingState && shouldApplyAutoTranslation && translationState == TranslationState.TRANSLATED) {
            // The literal TRANSLATED is saved, which equals the given state because the condition
            // just checked it.
            journeyTranslationRepository.saveState(journeyEid, TranslationState.TRANSLATED)
        }
    }
}
