/*
 * Forwards task payloads to the wrapped collector, dropping any whose taskEid equals the compose
 * repository's newlyCreatedTaskEid.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.module.data.model.api.websocket.TaskPayload
import kotlinx.coroutines.flow.FlowCollector

class ObservedTaskStatusFilterCollector(
    private val collector: FlowCollector<TaskPayload>,
    private val interactor: TasksInteractor
) : FlowCollector<TaskPayload> {
    override suspend fun emit(value: TaskPayload) {
        // The value is read on every emit, so a change applies to later payloads.
        if (value.taskEid != interactor.composeTaskRepository.newlyCreatedTaskEid) {
            collector.emit(value)
        }
    }
}
