/*
 * A flow that, on each collect, collects the source map flow through
 * NetworkRemindersMappedCollector, so every map the source emits reaches the collector as one
 * network's list.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.EventReminderResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkRemindersMappedFlow(
    private val flow: Flow<ConcurrentHashMap<String, List<EventReminderResponse>>>,
    private val networkEid: String
) : Flow<List<EventReminderResponse>> {
    override suspend fun collect(collector: FlowCollector<List<EventReminderResponse>>) {
        flow.collect(NetworkRemindersMappedCollector(collector, networkEid))
    }
}
