package com.vallelix.storage.repository

import com.vallelix.feature.conversations.list.DndStatus
import com.vallelix.service.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory presence and do-not-disturb state per user, as last reported by the API or the socket.
 * A user with nothing stored counts as presence Unknown with DND off.
 */
class PresenceDndRepository {

    data class PresenceDnd(
        val presence: Status = Status.Unknown,
        val dnd: Boolean = false,
    )

    private val states = MutableStateFlow<Map<String, PresenceDnd>>(emptyMap())

    fun saveUserPresence(userEid: String, status: Status) {
        states.update { it + (userEid to (it[userEid] ?: PresenceDnd()).copy(presence = status)) }
    }

    fun saveUserDnd(userEid: String, dndEnabled: Boolean) {
        states.update { it + (userEid to (it[userEid] ?: PresenceDnd()).copy(dnd = dndEnabled)) }
    }

    fun getPresenceDndByUserEidFlow(userEid: String): Flow<PresenceDnd> =
        states.map { it[userEid] ?: PresenceDnd() }.distinctUntilChanged()

    fun getPresenceDndByUserEidsFlow(userEids: List<String>): Flow<Map<String, PresenceDnd>> =
        states.map { all -> userEids.associateWith { all[it] ?: PresenceDnd() } }.distinctUntilChanged()

    /**
     * All known users; the state is not kept per network, so the network eid does not narrow it.
     */
    @Suppress("UnusedParameter")
    fun getPresenceDndStatusesFlow(networkEid: String): Flow<Map<String, PresenceDnd>> = states

    /**
     * The active user's DND status on a network; nothing stores it per network, so it stays
     * AVAILABLE.
     */
    @Suppress("UnusedParameter")
    fun getUserDndStatusUpdatesFlow(networkEid: String): Flow<DndStatus> = flowOf(DndStatus.AVAILABLE)

    fun dnd(userEid: String): Flow<Boolean> =
        getPresenceDndByUserEidFlow(userEid).map { it.dnd }.distinctUntilChanged()
}
