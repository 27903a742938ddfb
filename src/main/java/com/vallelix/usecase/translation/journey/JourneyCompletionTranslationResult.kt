/*
 * Holds the translation state and whether auto-translation applies for a completed journey.
 */
package com.vallelix.usecase.translation.journey

import com.vallelix.ui.models.TranslationState

data class JourneyCompletionTranslationResult(
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean
)
