/*
 * Sets a task's completed state optimistically: the local row is updated first, then the server is
 * told, and if either step throws, the local row is set to the opposite state. Failures are
 * swallowed, and the tab count trigger fires in both outcomes.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.feature.tasks.home.TasksTabCountRepository
import com.vallelix.storage.IDBHandler
import java.util.Date

class UpdateTaskStatusUseCase(
    private val taskService: TaskService,
    private val taskRepository: TaskRepository,
    private val dbHandler: IDBHandler,
    private val tasksTabCountRepository: TasksTabCountRepository
) {
    suspend fun execute(
        networkEid: String,
        messageEid: String,
        isCompleted: Boolean
    ) {
        // The completer is the active profile user only when completing, and null when reopening.
        val completedByEid = if (isCompleted) {
            dbHandler.getActiveProfileUser()
        } else {
            null
        }
        val completedTime = if (isCompleted) Date() else null

        runCatching {
            taskRepository.updateTaskStatus(
                networkEid = networkEid,
                messageEid = messageEid,
                isCompleted = isCompleted,
                completedBy = completedByEid,
                completedAt = completedTime
            )

            if (isCompleted) {
                taskService.markCompleted(networkEid, messageEid)
            } else {
                taskService.markOngoing(networkEid, messageEid)
            }
        }.onFailure {
            // The revert passes the same completedBy but omits completedAt, leaving it to the
            // method's default.
            taskRepository.updateTaskStatus(
                networkEid = networkEid,
                messageEid = messageEid,
                isCompleted = !isCompleted,
                completedBy = completedByEid
            )
        }
        tasksTabCountRepository.emitUpdateTrigger()
    }
}
