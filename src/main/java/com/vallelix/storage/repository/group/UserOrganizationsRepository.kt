/*
 * Keeps each user's group list in an in-memory map and exposes it as a Flow that re-reads the map
 * on every change, with an empty list for unknown users.
 */
package com.vallelix.storage.repository.group

import com.vallelix.module.data.model.domain.UserProfileGroupModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

class UserOrganizationsRepository {

    /** userEid -> groups. stores groups for all users. */
    private val groupsByUserEid = ConcurrentHashMap<String, List<UserProfileGroupModel>>()

    /**
     * The seeded, replayed Unit gives each new collector the current list at once, and every
     * setGroups wakes all collectors, whichever user changed.
     */
    private val groupsTriggerFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 64).apply { tryEmit(Unit) }

    fun setGroups(userEid: String, groups: List<UserProfileGroupModel>) {
        groupsByUserEid[userEid] = groups
        groupsTriggerFlow.tryEmit(Unit)
    }

    fun getGroupsFlow(userEid: String): Flow<List<UserProfileGroupModel>> {
        return groupsTriggerFlow.map {
            groupsByUserEid.getOrDefault(userEid, emptyList())
        }
    }
}
