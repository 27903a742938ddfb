/*
 * Adapts an upstream flow of ((query, search model), has-more flag) values into a flow of search
 * results through a mapping collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GlobalSearchTypeInteractorDelegateSubscribeMap(
    private val flow: Flow<Pair<Pair<String, SearchModel>, Boolean>>,
    private val delegate: GlobalSearchTypeInteractorDelegate,
) : Flow<GlobalSearchTypeResult> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeResult>) {
        // Upstream runs only when this flow is collected, and each collect call wraps the
        // downstream collector in its own mapper.
        flow.collect(GlobalSearchTypeInteractorDelegateSubscribeMapCollector(collector, delegate))
    }
}
