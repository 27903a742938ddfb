/*
 * Deletes a task on the server together with its locally stored parent and sibling tasks, removing
 * them locally either before the server call or only after it succeeds.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository

class DeleteTaskUseCase(
    private val taskService: TaskService,
    private val taskRepository: TaskRepository,
    private val getLocalAssociatedTasksUseCase: GetLocalAssociatedTasksUseCase,
    private val tasksTabCountRepository: TasksTabCountRepository
) {

    suspend fun execute(networkEid: String, taskEid: String, optimistic: Boolean = true) {
        val localTasksToDelete = getLocalAssociatedTasksUseCase.execute(networkEid, taskEid)
        val taskEidsToDelete = localTasksToDelete.map { it.eid }

        // Optimistic mode removes local rows first; if anything in the try throws, the catch
        // restores them and rethrows, so the tab count trigger is skipped.
        if (optimistic) {
            taskRepository.deleteMultiple(taskEidsToDelete)
        }

        try {
            taskService.deleteTask(networkEid, taskEid)
            if (!optimistic) taskRepository.deleteMultiple(taskEidsToDelete)
        } catch (e: Throwable) {
            taskRepository.undoDeleteMultiple(taskEidsToDelete)
            throw e
        }

        tasksTabCountRepository.emitUpdateTrigger()
    }
}
