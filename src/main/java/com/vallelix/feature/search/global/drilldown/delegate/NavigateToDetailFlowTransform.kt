package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to navigate to details for navigate to details action
class NavigateToDetailFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The cast throws a ClassCastException for anything other than NavigateToDetail, so callers
     * must route only that action type here.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.navigateToDetail(action as GlobalSearchTypeAction.NavigateToDetail))
    }
}
