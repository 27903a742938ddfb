/*
 * Holds compose event drafts in memory, keyed by event id, inside a state flow of maps so
 * observers of one id see each saved version. get falls back to a fresh default, built from the
 * active network, without storing it. getFlow emits nothing for an id until it is saved.
 */
package com.vallelix.storage.repository.event

import com.vallelix.feature.compose.event.ComposeEventModel
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class ComposeEventRepository(
    private val networkRepositoryCo: NetworkRepositoryCo
) {
    private val storage: MutableStateFlow<ConcurrentHashMap<String, ComposeEventModel>> =
        MutableStateFlow(ConcurrentHashMap())

    fun getFlow(eventEid: String): Flow<ComposeEventModel> {
        return storage.asSharedFlow().map { it[eventEid] }.filterNotNull()
    }

    fun save(eventEid: String, event: ComposeEventModel) {
        storage.update { oldValue ->
            val currentValue = ConcurrentHashMap(oldValue)
            currentValue[eventEid] = event
            currentValue
        }
    }

    fun get(eventEid: String): ComposeEventModel = storage.value[eventEid] ?: createDefaultEvent(eventEid)

    fun deleteEvent(eventEid: String) {
        // This removes in place, so the state flow emits nothing and collectors keep the last
        // event they saw.
        storage.value.remove(eventEid)
    }

    private fun createDefaultEvent(eventEid: String): ComposeEventModel {
        val now = LocalDateTime.now()
        val network = networkRepositoryCo.getActiveNetwork()
        return ComposeEventModel(
            eid = eventEid,
            startDate = now,
            endDate = now.plusHours(1),
            isAllDay = false,
            isCommentable = network?.isCommentsAllowed == true,
            isReactable = network?.isReactionsAllowed == true
        )
    }
}
