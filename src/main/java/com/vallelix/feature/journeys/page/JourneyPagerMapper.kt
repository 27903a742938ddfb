/*
 * Turns each JourneysModel from an upstream flow into a pager result: it builds the UI model,
 * copies the step counts onto the shared interactor, then emits the UI steps as StepsLoaded.
 */
package com.vallelix.feature.journeys.page

import com.vallelix.feature.journeys.asUiModel
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.ui.models.TranslationState
import kotlinx.coroutines.flow.FlowCollector

class JourneyPagerMapper(
    private val collector: FlowCollector<JourneyPagerResult>,
    private val journeyPagerInteractor: JourneyPagerInteractor
) : FlowCollector<JourneysModel> {
    override suspend fun emit(value: JourneysModel) {
        val uiModel = value.asUiModel(
            null,
            TranslationState.ORIGINAL,
            false,
            null,
            null
        )
        // The counts are written before the emit, so a collector handling StepsLoaded already
        // reads the new totals from the interactor.
        journeyPagerInteractor.totalSteps.value = value.totalSteps
        journeyPagerInteractor.completedSteps.value = value.completedSteps
        collector.emit(
            JourneyPagerResult.StepsLoaded(uiModel.steps)
        )
    }
}
