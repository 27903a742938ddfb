/*
 * Narrows an upstream flow to Subscribe actions: every collect call starts upstream collection
 * through a collector that discards non-Subscribe values.
 */
package com.vallelix.feature.moremenu

class ProcessActionFilter2<T>(
    private val upstream: kotlinx.coroutines.flow.Flow<T>
) : kotlinx.coroutines.flow.Flow<MoreMenuAction.Subscribe> {
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<MoreMenuAction.Subscribe>
    ) {
        upstream.collect(ProcessActionFilterCollector2(collector))
    }
}
