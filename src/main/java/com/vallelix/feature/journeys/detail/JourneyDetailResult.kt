/*
 * Models each outcome that loading journey details can report: changes to the loading and
 * translating flags, a loaded journey with its translation settings, a general error, or a
 * not-found case.
 */
package com.vallelix.feature.journeys.detail

import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.models.TranslationState

sealed class JourneyDetailResult {
    data class LoadingStateUpdated(val isLoading: Boolean) : JourneyDetailResult()

    data class TranslatingStateUpdated(val isTranslating: Boolean) : JourneyDetailResult()

    data class StepsLoaded(
        val journey: JourneysModel,
        val translationTitle: String?,
        val translationStepTitles: List<Pair<*, *>>,
        val isTranslationEnabled: Boolean,
        val translationState: TranslationState,
        val shouldApplyAutoTranslation: Boolean,
        val originalLanguage: String?,
        val translationLanguage: String?,
        val triggerInstantManualTranslation: Boolean
    ) : JourneyDetailResult()

    data class Error(val error: Throwable) : JourneyDetailResult()

    data object NotFoundError : JourneyDetailResult()
}
