/*
 * Holds one group entry's identity, membership, member count, nullable role and in-progress flag,
 * together with its collection type and the single Action it offers.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType

data class GroupItemUiModel(
    val eid: String,

    val avatar: String,

    val groupType: GroupType,
    val membershipType: MembershipType,
    val membersCount: Int,
    val name: String,
    val canLeave: Boolean,
    val role: String?,
    val isRequestInProgress: Boolean,
    val action: Action,
    val collectionType: GroupsCollectionType
) {
    // The type of actions available for a group item
    enum class Action {
        NEXT, MEMBERSHIP, NONE
    }
}
