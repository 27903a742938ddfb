/*
 * Sends feedback-form state into the collector: a wrapped use-case flow when collection is
 * requested, otherwise one placeholder pair.
 */
package com.vallelix.feature.tasks.home

import java.net.URL
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend fun TasksInteractor.collectFeedbackForm(
    collector: FlowCollector<Pair<Boolean, URL?>>,
    shouldCollect: Boolean,
) {
    val flow = if (shouldCollect) {
        SubscribeToDataProcessorFeedbackMap(
            getFeedbackFormUrlUseCase.executeCo("i68TqzlG"),
            shouldCollect
        )
    } else {
        // This single value tells downstream that feedback is unavailable and there is no URL.
        flowOf(false to null)
    }
    collector.emitAll(flow)
}
