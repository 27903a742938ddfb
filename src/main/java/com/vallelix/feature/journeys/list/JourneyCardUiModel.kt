/*
 * Pairs a journey with its optional translated title, translation state and language codes for one
 * list card.
 */
package com.vallelix.feature.journeys.list

import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.models.TranslationState

data class JourneyCardUiModel(
    val journey: JourneysModel,
    val translation: Translation?,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val originalLanguage: String?,
    val translationLanguage: String?
) {
    data class Translation(val title: String)
}
