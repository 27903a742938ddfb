/*
 * Wraps the upstream action flow so collectors see only Subscribe actions; each collect opens a
 * separate upstream collection via SubscribeCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeFlow(
    private val upstream: Flow<GlobalSearchTypeAction>,
) : Flow<GlobalSearchTypeAction.Subscribe> {
    override suspend fun collect(collector: FlowCollector<GlobalSearchTypeAction.Subscribe>) {
        upstream.collect(SubscribeCollector(collector))
    }
}
