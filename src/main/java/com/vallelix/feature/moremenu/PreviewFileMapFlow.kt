/*
 * Maps an upstream flow to preview navigation results: each collect call subscribes upstream
 * through a collector that converts every value.
 */
package com.vallelix.feature.moremenu

class PreviewFileMapFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<Any?>,
    private val action: MoreMenuAction.PreviewFile
) : kotlinx.coroutines.flow.Flow<MoreMenuResult.Navigation> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<MoreMenuResult.Navigation>
    ) {
        upstream.collect(PreviewFileMapCollector(collector, action))
    }
}
