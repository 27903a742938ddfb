package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes to source anew and passes on only PreviewFile actions, in
 * source order.
 */
class PreviewFileFlow(private val source: Flow<MoreMenuAction>) : Flow<MoreMenuAction.PreviewFile> {
    override suspend fun collect(collector: FlowCollector<MoreMenuAction.PreviewFile>) {
        source.collect(PreviewFileCollector(collector))
    }
}
