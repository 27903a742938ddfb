package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to submit query for submit query action
class SubmitQueryFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The cast throws a ClassCastException for anything other than SubmitQuery; every result of
     * the delegate's flow is re-emitted downstream.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.submitQuery(action as GlobalSearchTypeAction.SubmitQuery))
    }
}
