package com.vallelix.usecase.translation.journey

import com.vallelix.ui.models.TranslationState

/**
 * Result of computing translation details for journey detail screen display.
 */
data class JourneyDetailTranslationResult(
    val title: String?,
    val stepTitles: List<Pair<String?, String?>>,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?,
    val triggerInstantManualTranslation: Boolean
)
