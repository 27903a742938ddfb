package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Transformation of flow that calls delegate to load more data for load more action
class LoadMoreFlowTransform(
    private val delegate: GlobalSearchTypeInteractorDelegate,
) {
    /**
     * The cast throws a ClassCastException for any action other than LoadMore, so callers must
     * route only LoadMore actions here.
     */
    suspend operator fun invoke(collector: FlowCollector<GlobalSearchTypeResult>, action: GlobalSearchTypeAction) {
        collector.emitAll(delegate.loadMore(action as GlobalSearchTypeAction.LoadMore))
    }
}
