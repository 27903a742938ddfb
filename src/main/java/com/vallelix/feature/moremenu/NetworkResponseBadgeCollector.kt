/*
 * Turns each network response into one badge-update result with the new-task and new-journey
 * counts, and forwards it to the wrapped downstream collector.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.MenuItemEntryType
import kotlinx.coroutines.flow.FlowCollector

class NetworkResponseBadgeCollector(
    private val collector: FlowCollector<MoreMenuResult>
) : FlowCollector<NetworkResponse> {
    override suspend fun emit(value: NetworkResponse) {
        // Both counts come from the response's end-user metadata, so one response updates the
        // tasks and journeys badges together.
        val emittedValue =
            MoreMenuResult.BadgeUpdated(
                mapOf(
                    MenuItemEntryType.TASKS to value.endUserMetaData.numNewTasks,
                    MenuItemEntryType.JOURNEYS to value.endUserMetaData.numNewJourneys,
                )
            )
        collector.emit(emittedValue)
    }
}
