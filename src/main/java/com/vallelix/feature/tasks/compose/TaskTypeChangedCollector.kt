/*
 * Applies a task type change by passing the action's task eid to the interactor's personal or
 * group conversion; nothing is emitted to the collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import com.vallelix.feature.tasks.data.ComposeTaskType
import kotlinx.coroutines.flow.FlowCollector

internal class TaskTypeChangedCollector(
    private val action: ComposeTaskAction.TaskTypeChanged,
    private val interactor: ComposeTaskInteractor,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Each ComposeTaskType value maps to one interactor call, and both calls use the same eid.
        when (action.taskType) {
            ComposeTaskType.PERSONAL -> interactor.changeTaskToPersonal(action.taskEid)
            ComposeTaskType.GROUP -> interactor.changeTaskToGroup(action.taskEid)
        }
    }
}
