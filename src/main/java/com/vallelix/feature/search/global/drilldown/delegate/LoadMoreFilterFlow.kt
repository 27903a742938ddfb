/*
 * Exposes an action flow as a flow of LoadMore actions; each collect call starts its own upstream
 * collection filtered through LoadMoreCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreFilterFlow(
    private val upstream: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction.LoadMore> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction.LoadMore>) {
        upstream.collect(LoadMoreCollector(collector))
    }
}
