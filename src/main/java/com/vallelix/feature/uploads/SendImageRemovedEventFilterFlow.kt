/*
 * Narrows an UploadsAction flow to SendImageRemovedEvent actions. Collecting the result collects
 * the upstream flow, and each value is routed through a new SendImageRemovedEventFilterCollector.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal inline fun Flow<UploadsAction>.filterSendImageRemovedEvent(): Flow<UploadsAction.SendImageRemovedEvent> {
    return SendImageRemovedEventFilterFlow(this)
}

internal class SendImageRemovedEventFilterFlow(private val upstream: Flow<UploadsAction>) : Flow<UploadsAction.SendImageRemovedEvent> {
    override suspend fun collect(collector: FlowCollector<UploadsAction.SendImageRemovedEvent>) {
        // Other actions are dropped without resuming the downstream collector.
        upstream.collect(SendImageRemovedEventFilterCollector(collector))
    }
}
