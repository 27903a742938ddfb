/*
 * Holds an in-memory cache of task messages per network id, each network's tasks kept in insertion
 * order and keyed by message eid. Every read and write runs under one lock, and each write that
 * gets past its checks then sends a Unit signal on tasksFlow after leaving the lock. Observers get
 * no data from the flow and must re-read through getTasks or getTask. appendTasks and
 * updateTaskStatus do nothing for a network until saveTasks has created its map.
 */
package com.vallelix.feature.task2.data

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TempTaskDBStore {
    private val networks = ConcurrentHashMap<String, LinkedHashMap<String, MessageResponse>>()
    private val lock = Any()
    /**
     * With replay = 1, a collector that subscribes late still gets the latest signal, and the 64
     * extra slots let tryEmit return without suspending when signals come faster than they are
     * collected.
     */
    private val updateTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64)

    val tasksFlow: SharedFlow<Unit> = updateTriggerFlow.asSharedFlow()

    init {
        // Seeds the replay cache so the first collector loads the starting empty state at once.
        updateTriggerFlow.tryEmit(Unit)
    }

    fun getTasks(networkEid: String): List<MessageResponse> = synchronized(lock) {
        networks[networkEid]?.values?.toList() ?: emptyList()
    }

    fun getTask(networkEid: String, messageEid: String): MessageResponse? = synchronized(lock) {
        networks[networkEid]?.get(messageEid)
    }

    fun saveTasks(networkEid: String, tasks: List<MessageResponse>) {
        synchronized(lock) {
            val networkMap = networks.getOrPut(networkEid) { linkedMapOf() }
            // Clearing and refilling replaces the network's whole list; a duplicate eid in tasks
            // keeps the last value at the position of its first occurrence.
            networkMap.clear()
            tasks.forEach { task -> networkMap[task.eid] = task }
        }
        updateTriggerFlow.tryEmit(Unit)
    }

    fun appendTasks(networkEid: String, tasks: List<MessageResponse>) {
        synchronized(lock) {
            // The return leaves appendTasks itself, so an unknown or cleared network gets no tasks
            // and no signal.
            val networkMap = networks[networkEid] ?: return
            tasks.forEach { task -> networkMap[task.eid] = task }
        }
        updateTriggerFlow.tryEmit(Unit)
    }

    fun clearTasks(networkEid: String) {
        synchronized(lock) {
            networks.remove(networkEid)
        }
        updateTriggerFlow.tryEmit(Unit)
    }

    fun clearAll() {
        synchronized(lock) {
            networks.clear()
        }
        updateTriggerFlow.tryEmit(Unit)
    }

    fun updateTaskStatus(
        networkEid: String,
        messageEid: String,
        isCompleted: Boolean,
        completedBy: UserResponse?,
        completedAt: Date?,
    ) {
        synchronized(lock) {
            val networkMap = networks[networkEid] ?: return
            val existingTask = networkMap[messageEid] ?: return

            // Copy the task with updated completion status
            val updatedEmbedded = existingTask.embedded?.copy(completedBy = completedBy)

            // If embedded is null, completedBy is not stored anywhere, but completedAt and
            // isComplete are still set.
            val updatedTask = existingTask.copy(
                embedded = updatedEmbedded,
                completedAt = completedAt,
                isComplete = isCompleted,
            )

            networkMap[messageEid] = updatedTask
        }
        updateTriggerFlow.tryEmit(Unit)
    }
}
