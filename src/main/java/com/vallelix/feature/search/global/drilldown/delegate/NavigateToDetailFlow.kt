/*
 * Turns the shared action flow into a NavigateToDetail-only flow by wrapping each collector in
 * NavigateToDetailCollector and collecting upstream anew per call.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToDetailFlow(
    private val upstream: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction.NavigateToDetail> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction.NavigateToDetail>) {
        upstream.collect(NavigateToDetailCollector(collector))
    }
}
