/*
 * Keeps task totals for two tabs and a debounced refresh signal. getTotalCountFlow listens to the
 * database sort-and-filter trigger, zeroes the stored totals on each firing, then streams that
 * shared state, which saveTotalCount fills per tab. emitUpdateTrigger pushes into a replaying
 * shared flow that getUpdateTriggerFlow debounces.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TaskRepository
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class TasksTabCountRepository(
    private val dbUpdateTrigger: DBUpdateTrigger
) {
    internal val tasksTotalCount = MutableStateFlow(
        TasksTotalCount(
            myTasksTotalCount = 0,
            otherTasksTotalCount = 0
        )
    )
    internal val updateTriggerFlow = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 64
    )

    fun getTotalCountFlow(): Flow<TasksTotalCount> {
        return dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.TasksSortAndFilter).onEach {
            // reset counts whenever the sort and filter trigger fires
            tasksTotalCount.value = TasksTotalCount(
                myTasksTotalCount = 0,
                otherTasksTotalCount = 0
            )
        }.transformLatest {
            // transformLatest cancels the previous state stream on each trigger, so collectors
            // first see the zeroed totals written by onEach.
            emitAll(tasksTotalCount.asStateFlow())
        }
    }

    fun getUpdateTriggerFlow(): Flow<Unit> {
        // Triggers arriving within 500 ms collapse into one emission, and replay = 1 gives late
        // collectors the last trigger.
        return updateTriggerFlow.asSharedFlow().debounce(500L)
    }

    fun saveTotalCount(count: Int, collectionType: TaskRepository.TasksCollectionType) {
        when(collectionType) {
            TaskRepository.TasksCollectionType.MY_TASKS -> tasksTotalCount.update { it.copy(myTasksTotalCount = count) }
            TaskRepository.TasksCollectionType.OTHER_TASKS -> tasksTotalCount.update { it.copy(otherTasksTotalCount = count) }
            // TEMP_TASKS totals are dropped and leave the state unchanged.
            TaskRepository.TasksCollectionType.TEMP_TASKS -> {}
        }
    }

    fun emitUpdateTrigger() {
        // tryEmit never suspends here; the 64-slot buffer plus replay absorbs bursts before
        // debounce.
        updateTriggerFlow.tryEmit(Unit)
    }

    data class TasksTotalCount(
        val myTasksTotalCount: Int,
        val otherTasksTotalCount: Int
    )
}
