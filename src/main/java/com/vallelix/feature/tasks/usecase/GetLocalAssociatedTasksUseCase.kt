/*
 * Collects from the local database the tasks tied to one task: its parent, or itself if it has no
 * parent, plus every task-type message stored under that parent.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler

class GetLocalAssociatedTasksUseCase(
    private val dbHandler: IDBHandler,
) {

    fun execute(networkEid: String, taskEid: String): List<MessageResponse> {
        // Throws IllegalStateException when the given task is not stored locally.
        val task = dbHandler.getTask(networkEid, taskEid, true)
            ?: error("Task not found")
        val parentTaskEid = task.parentEid
        val mainTask = if (parentTaskEid != null) dbHandler.getTask(networkEid, parentTaskEid, true) else task
        val tasksToDelete = dbHandler.getAllMessagesByParent(
            MessageModel.Type.TASK.type,
            parentTaskEid ?: task.eid
        )
        // A parent missing from the database is dropped here instead of failing.
        return listOfNotNull(mainTask) + tasksToDelete
    }
}
