/*
 * Keeps event reminder lists per network eid in memory. save and update copy the map and publish
 * the copy through the StateFlow, while getFlow narrows each published map to one network's list,
 * giving an empty list when none is stored.
 */
package com.vallelix.storage.repository

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.EventReminderResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn

class DefaultEventRemindersRepository(
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher
) {
    private val storage: MutableStateFlow<ConcurrentHashMap<String, List<EventReminderResponse>>> =
        MutableStateFlow(ConcurrentHashMap())

    fun getFlow(networkEid: String): Flow<List<EventReminderResponse>> =
        NetworkRemindersMappedFlow(
            flow = storage.asSharedFlow(),
            networkEid = networkEid
        )
            .flowOn(dispatcher)

    fun save(networkEid: String, reminders: List<EventReminderResponse>) {
        val updatedStorage = ConcurrentHashMap(storage.value)
        updatedStorage[networkEid] = reminders
        storage.tryEmit(updatedStorage)
    }

    /**
     * Keeps the stored reminder options and marks each one active only if reminders holds the same
     * minutesBefore. For example, stored 10 and 30 with given 30 gives 10 inactive and 30 active.
     * Minutes found only in reminders are dropped, and nothing stored gives an empty list.
     */
    fun update(networkEid: String, reminders: List<EventReminderResponse>) {
        val updatedStorage = ConcurrentHashMap(storage.value)
        updatedStorage[networkEid] = updatedStorage[networkEid].orEmpty().map { availableReminder ->
            val reminderList = reminders.firstOrNull {
                availableReminder.minutesBefore == it.minutesBefore
            }
            if (reminderList != null) {
                EventReminderResponse(reminderList.minutesBefore, isActive = true)
            } else {
                availableReminder.copy(isActive = false)
            }
        }
        storage.tryEmit(updatedStorage)
    }
}
