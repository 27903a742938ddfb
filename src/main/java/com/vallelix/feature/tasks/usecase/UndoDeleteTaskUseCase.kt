/*
 * Undoes a task deletion optimistically: the locally associated tasks are undeleted first, then
 * the server is asked to undo, and a server failure deletes them locally again.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository

class UndoDeleteTaskUseCase(
    private val taskService: TaskService,
    private val taskRepository: TaskRepository,
    private val getLocalAssociatedTasksUseCase: GetLocalAssociatedTasksUseCase,
    private val tasksTabCountRepository: TasksTabCountRepository
) {
    suspend fun execute(networkEid: String, taskEid: String) {
        val localTasks = getLocalAssociatedTasksUseCase.execute(networkEid, taskEid)
        val eids = localTasks.map { it.eid }

        taskRepository.undoDeleteMultiple(eids)

        runCatching {
            taskService.undoDeleteTask(networkEid, taskEid)
        }.onSuccess {
            tasksTabCountRepository.emitUpdateTrigger()
        }.onFailure { exception ->
            taskRepository.deleteMultiple(eids)
            // Rethrown so the caller sees the failure, and the tab count trigger is not emitted on
            // this path.
            throw exception
        }
    }
}
