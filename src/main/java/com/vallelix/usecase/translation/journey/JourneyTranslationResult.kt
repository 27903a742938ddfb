/*
 * Carries a journey's title together with its translation state, whether auto-translation applies,
 * and the original and translation languages.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.ui.models.TranslationState

data class JourneyTranslationResult(
    val title: String?,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?
) {
    companion object {
        /**
         * Fallback value with no title or languages, the ORIGINAL state and auto-translation
         * switched off.
         */
        val DEFAULT = JourneyTranslationResult(
            title = null,
            translationState = TranslationState.ORIGINAL,
            shouldApplyAutoTranslation = false,
            originalLanguage = null,
            translationLanguage = null
        )
    }
}
