package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to load data for load action
class LoadFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The cast throws a ClassCastException for any action other than Load, so callers must route
     * only Load actions here.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.load(action as GlobalSearchTypeAction.Load))
    }
}
