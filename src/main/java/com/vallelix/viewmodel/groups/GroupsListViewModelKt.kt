/*
 * Maps a domain GroupModel to the row model shown in the group list. The membership status comes
 * from the user's role and falls back to the group's type when the role is unknown or missing,
 * while the row's action depends on which collection is being shown.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.ui.models.GroupItemUiModel
import com.vallelix.ui.models.MembershipType
import com.vallelix.util.GroupUtil

internal fun GroupModel.toUiModel(isRequestInProgress: Boolean, groupsType: GroupsCollectionType) = GroupItemUiModel(
    eid = eid,
    avatar = GroupUtil.getEmblemUrlByGroupType(this),
    groupType = groupType,
    membershipType = when (endUserMetadata?.role) {
        "member", "admin" -> MembershipType.MEMBER
        "wannabee" -> MembershipType.PENDING_MEMBERSHIP
        "invitee" -> MembershipType.JOIN_GROUP
        else -> when (groupType) {
            // Reached for a missing or unrecognized role: a PUBLIC group offers JOIN_GROUP, and
            // any other type gives REQUEST_MEMBERSHIP.
            GroupType.PUBLIC -> MembershipType.JOIN_GROUP
            else -> MembershipType.REQUEST_MEMBERSHIP
        }
    },
    membersCount = numMembers,
    name = name,
    canLeave = hasPermission("leave_group"),
    role = endUserMetadata?.role,
    isRequestInProgress = isRequestInProgress,
    action = when (groupsType) {
        // This switches on the groupsType parameter, not the model's own groupType used above; for
        // example, MY_DEPARTMENTS gives NONE and any unlisted collection gives MEMBERSHIP.
        GroupsCollectionType.MY_BUSINESS_UNITS -> GroupItemUiModel.Action.NEXT
        GroupsCollectionType.MY_LOCAL_DEPARTMENTS, GroupsCollectionType.MY_DEPARTMENTS -> GroupItemUiModel.Action.NONE
        else -> GroupItemUiModel.Action.MEMBERSHIP
    },
    collectionType = groupsType
)
