/*
 * Wraps TempTaskDBStore and keys every operation by a network eid, passing writes, single reads
 * and clears straight through to the store. List reads are a Flow: each emission of the store's
 * tasksFlow triggers a fresh getTasks query for the requested network. The legacy messages from
 * that query are converted to TaskModel, and this work runs on the injected IO dispatcher. A write
 * through saveTasks, appendTasks, a clear or updateTaskStatus reaches collectors only when
 * tasksFlow next emits.
 */
package com.vallelix.feature.task2.data

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.TaskModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date

class TaskRepository(
    private val tempTaskDBStore: TempTaskDBStore,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The value tasksFlow emits is ignored and serves only as a trigger to re-read. Because flowOn
     * applies upstream, both the store query and the TaskModel conversion run on ioDispatcher.
     */
    fun getTasksFlow(networkEid: String): Flow<List<TaskModel>> =
        tempTaskDBStore.tasksFlow
            .map { tempTaskDBStore.getTasks(networkEid) }
            .map { messages -> messages.map { TaskModel.fromLegacyMessage(it) } }
            .flowOn(ioDispatcher)

    fun saveTasks(networkEid: String, tasks: List<MessageResponse>) = tempTaskDBStore.saveTasks(networkEid, tasks)

    fun appendTasks(networkEid: String, tasks: List<MessageResponse>) = tempTaskDBStore.appendTasks(networkEid, tasks)

    fun clearTasks(networkEid: String) = tempTaskDBStore.clearTasks(networkEid)

    fun clearAll() = tempTaskDBStore.clearAll()

    fun updateTaskStatus(
        networkEid: String,
        messageEid: String,
        isCompleted: Boolean,
        completedBy: UserResponse?,
        completedAt: Date?,
    ) = tempTaskDBStore.updateTaskStatus(networkEid, messageEid, isCompleted, completedBy, completedAt)

    /**
     * Returns the stored MessageResponse unconverted, unlike getTasksFlow, which yields TaskModel.
     */
    fun getTask(networkEid: String, messageEid: String): MessageResponse? = tempTaskDBStore.getTask(networkEid, messageEid)
}
