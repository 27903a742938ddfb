/*
 * Builds the option list for a user or group profile screen. For a user, it compares the requested
 * eid with the active user's eid and filters ProfileOptionType entries by the matching
 * availability check. For a group, it keeps the GroupOptionType entries whose rules allow them and
 * maps each to the ProfileOptionType of the same name. Both paths read only the first value after
 * filterSome and return an empty list if there is none.
 */
package com.vallelix.feature.profile.options

import com.vallelix.extensions.filterSome
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

class GetProfileOptionsUseCase(
    private val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
) {
    suspend fun executeForUser(userEid: String): List<ProfileOptionType> {
        // firstOrNull suspends until a value arrives, and returns null if the flow completes
        // first, so no active user yields no options.
        val activeUserEid = userRepository.getActiveUserFlow().filterSome().firstOrNull()?.eid ?: return emptyList()

        // Plain equality: the viewer's own profile matches only when the eids are identical
        // strings.
        return when (userEid) {
            activeUserEid -> {
                // filter keeps declaration order, so menu order follows the enum.
                ProfileOptionType.entries.filter { it.isAvailableForActiveUser() }
            }
            else -> {
                ProfileOptionType.entries.filter { it.isAvailableForOtherUser() }
            }
        }
    }

    suspend fun executeForGroup(groupEid: String): List<ProfileOptionType> {
        // A missing group model yields an empty list, not an error.
        val groupModel = groupRepository.getGroupFlow(groupEid).filterSome().firstOrNull() ?: return emptyList()

        return GroupOptionType.entries
            .filter { it.isAvailable(groupModel) }
            .mapNotNull {
                // Entries other than these three become null and are dropped.
                when (it) {
                    GroupOptionType.TURN_ON_NOTIFICATIONS -> ProfileOptionType.TURN_ON_NOTIFICATIONS
                    GroupOptionType.TURN_OFF_NOTIFICATIONS -> ProfileOptionType.TURN_OFF_NOTIFICATIONS
                    GroupOptionType.LEAVE -> ProfileOptionType.LEAVE
                    else -> null
                }
            }
    }
}
