package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DismissCoverImageOptionsFlatMap(private val delegate: CoverImageOptionsInteractorDelegate) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast only verifies the action type; the action itself carries no data
        val options = value as CoverImageOptionsAction.OnDismissCoverImageOptions
        // The delegate takes no argument, so its flow is the same for every dismiss action;
        // emitAll suspends until that flow completes.
        val flow = delegate.dismissCoverImageOptions()
        collector.emitAll(flow)
    }
}
