/*
 * Turns each task payload into one badge-update result for the tasks entry, and forwards it to the
 * wrapped collector.
 */
package com.vallelix.feature.moremenu

import com.vallelix.module.data.model.api.websocket.TaskPayload
import com.vallelix.module.data.model.domain.MenuItemEntryType
import kotlinx.coroutines.flow.FlowCollector

class TaskPayloadBadgeCollector(
    private val collector: FlowCollector<MoreMenuResult>
) : FlowCollector<TaskPayload> {
    override suspend fun emit(value: TaskPayload) {
        // The map has no journeys key, unlike the network-response mapping, so only the task count
        // is carried.
        val emittedValue =
            MoreMenuResult.BadgeUpdated(
                mapOf(
                    MenuItemEntryType.TASKS to value.numNewTasks
                )
            )
        collector.emit(emittedValue)
    }
}
