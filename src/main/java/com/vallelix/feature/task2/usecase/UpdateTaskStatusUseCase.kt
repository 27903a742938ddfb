/*
 * Changes a task's completion state optimistically: the stored task is updated first, then the
 * server is called, and the earlier completion fields are written back if the call throws or
 * returns a non-success response. The result is true only when the remote update succeeded, and
 * false without any change when the task is not found locally.
 */
package com.vallelix.feature.task2.usecase

import com.vallelix.api.webservice.TaskService
import com.vallelix.feature.task2.data.TaskRepository
import com.vallelix.storage.IDBHandler
import java.util.Date

class UpdateTaskStatusUseCase(
    private val taskRepository: TaskRepository,
    private val taskService: TaskService,
    private val dbHandler: IDBHandler
) {
    suspend fun execute(
        networkEid: String,
        messageEid: String,
        isCompleted: Boolean
    ): Boolean {
        // 0. Capture previous state
        val existingTask = taskRepository.getTask(networkEid, messageEid) ?: return false
        // These values are captured before the local write because the rollback below needs the
        // state as it was before the optimistic update.
        val prevIsCompleted = existingTask.isComplete
        val prevCompletedBy = existingTask.embedded?.completedBy
        val prevCompletedAt = existingTask.completedAt

        // 1. Optimistic Local Update
        val completedBy = if (isCompleted) dbHandler.getActiveProfileUser() else null
        // Reopening a task stores null for both completedBy and completedAt, clearing who
        // completed it and when.
        val completedAt = if (isCompleted) Date() else null

        taskRepository.updateTaskStatus(
            networkEid = networkEid,
            messageEid = messageEid,
            isCompleted = isCompleted,
            completedBy = completedBy,
            completedAt = completedAt
        )

        // 2. Remote Update
        val result = runCatching {
            val response = if (isCompleted) {
                taskService.markCompleted(networkEid, messageEid)
            } else {
                taskService.markOngoing(networkEid, messageEid)
            }

            if (!response.isSuccessful) {
                // Turning a non-success response into an exception sends it down the same failure
                // path as a network error; for example a 403 causes a rollback and a false result.
                throw Exception("Network request failed with code ${response.code()}")
            }
        }

        // 3. Rollback on failure
        if (result.isFailure) {
            taskRepository.updateTaskStatus(
                networkEid = networkEid,
                messageEid = messageEid,
                isCompleted = prevIsCompleted,
                completedBy = prevCompletedBy,
                completedAt = prevCompletedAt
            )
        }

        return result.isSuccess
    }
}
