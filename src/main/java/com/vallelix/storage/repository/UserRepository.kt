package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.IDBHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Local store of users. The active (signed-in) user is read from the database handler and
 * re-read on every [DBUpdateTriggerIndex.User] write; other users and the paged user lists
 * ("collections", keyed by the collection eid, e.g. a chat eid) live in memory.
 */
class UserRepository(
    private val dbHandler: IDBHandler,
    private val dbUpdateTrigger: DBUpdateTrigger,
    private val scheduler: Scheduler,
) {
    private val users = MutableStateFlow<Map<String, UserModel>>(emptyMap())
    private val collections = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    val activeUserFlow: Flow<Optional<UserModel>>
        get() = dbUpdateTrigger.getUpdateTriggerFlow(DBUpdateTriggerIndex.User)
            .map { readActiveUser() }
            .distinctUntilChanged()

    @JvmName("activeUserFlowOf")
    fun getActiveUserFlow(): Flow<Optional<UserModel>> = activeUserFlow

    fun observeActiveUser(): Observable<Optional<UserModel>> =
        dbUpdateTrigger.observe(DBUpdateTriggerIndex.User)
            .observeOn(scheduler)
            .map { readActiveUser() }
            .distinctUntilChanged()

    fun saveUser(user: UserModel) {
        users.update { it + (user.eid to user) }
    }

    /**
     * A user from memory, else the stored one; None while neither is known.
     */
    fun getUserByEidFlow(eid: String): Flow<Optional<UserModel>> =
        users.map { it[eid] ?: dbHandler.getUser(eid)?.toModel() }
            .distinctUntilChanged()
            .map { it.toOptional() }

    fun getUserFlow(eid: String): Flow<Optional<UserModel>> = getUserByEidFlow(eid)

    fun saveUsersCollection(collectionEid: String, users: List<UserModel>) {
        users.forEach { saveUser(it) }
        collections.update { it + (collectionEid to users.map { user -> user.eid }) }
    }

    fun addUsersToCollection(collectionEid: String, users: List<UserModel>) {
        users.forEach { saveUser(it) }
        collections.update {
            val eids = (it[collectionEid] ?: emptyList()) + users.map { user -> user.eid }
            it + (collectionEid to eids.distinct())
        }
    }

    fun getUsersByCollectionFlow(collectionEid: String): Flow<List<UserModel>> =
        combine(collections, users) { collectionMap, userMap ->
            collectionMap[collectionEid].orEmpty().mapNotNull { userMap[it] }
        }.distinctUntilChanged()

    /**
     * The participants of a chat, as loaded into the collection of the chat's eid.
     */
    @Suppress("UnusedParameter")
    fun getUsersFlow(networkEid: String, chatEid: String): Flow<List<UserModel>> =
        getUsersByCollectionFlow(chatEid)

    private fun readActiveUser(): Optional<UserModel> =
        dbHandler.getActiveProfileUser()?.toModel().toOptional()
}
