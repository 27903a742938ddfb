package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to subscribe to data for subscribe action
class SubscribeFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The cast throws a ClassCastException for anything other than Subscribe; emitAll suspends
     * until the delegate's flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.subscribe(action as GlobalSearchTypeAction.Subscribe))
    }
}
