/*
 * Narrows upstream actions to LoadMore ones; nothing runs until collect, and every collector
 * re-collects upstream through LoadMoreCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreFlow(
    private val upstream: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction.LoadMore> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction.LoadMore>) {
        upstream.collect(LoadMoreCollector(collector))
    }
}
