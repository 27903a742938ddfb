/*
 * Forwards, for each emitted map, the reminder list stored under networkEid, or an empty list when
 * that network has no entry, so downstream never receives null.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.api.response.EventReminderResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector

class NetworkRemindersMappedCollector(
    private val collector: FlowCollector<List<EventReminderResponse>>,
    private val networkEid: String
) : FlowCollector<ConcurrentHashMap<String, List<EventReminderResponse>>> {
    override suspend fun emit(value: ConcurrentHashMap<String, List<EventReminderResponse>>) {
        collector.emit(value[networkEid] ?: emptyList())
    }
}
