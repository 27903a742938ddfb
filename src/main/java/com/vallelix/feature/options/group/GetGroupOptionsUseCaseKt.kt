/*
 * Decides which group options a user may see from the group's permissions, the user's role and the
 * user's notification setting. Each option type maps to one or two rules built with
 * buildGroupOptionRule from permission, role and custom checks. The join and request-membership
 * rules each add a custom check that negates the leave rule.
 */
package com.vallelix.feature.options.group

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.module.data.model.domain.GroupPermission
import com.vallelix.module.data.model.domain.GroupRole

internal fun GroupOptionType.isAvailable(groupModel: GroupModel): Boolean {
    return when (this) {
        // JOIN is offered when either join rule passes. The first is built on the
        // REQUEST_MEMBERSHIP permission and the INVITEE role, the second on the JOIN permission.
        GroupOptionType.JOIN -> joinRuleFirst(groupModel).isAllowed() || joinRuleSecond(groupModel).isAllowed()
        GroupOptionType.REQUEST_MEMBERSHIP -> requestMembershipRule(groupModel).isAllowed()
        GroupOptionType.LEAVE -> leaveRule(groupModel).isAllowed()
        GroupOptionType.TURN_ON_NOTIFICATIONS -> turnOnNotificationsRule(groupModel).isAllowed()
        GroupOptionType.TURN_OFF_NOTIFICATIONS -> turnOffNotificationsRule(groupModel).isAllowed()
    }
}

private fun turnOnNotificationsRule(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byRole {
            +GroupRole.MEMBER
            +GroupRole.ADMIN
        }
        // If endUserMetadata is null, the default true makes this check false.
        custom { !(groupModel.endUserMetadata?.notificationsEnabled ?: true) }
    }

private fun turnOffNotificationsRule(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byRole {
            +GroupRole.MEMBER
            +GroupRole.ADMIN
        }
        // If endUserMetadata is null this check is false as well, so with no metadata neither
        // notification custom check passes.
        custom { groupModel.endUserMetadata?.notificationsEnabled ?: false }
    }

private fun joinRuleFirst(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byPermission { +GroupPermission.REQUEST_MEMBERSHIP }
        byRole { +GroupRole.INVITEE }
        custom { !leaveRule(groupModel).isAllowed() }
    }

private fun joinRuleSecond(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byPermission { +GroupPermission.JOIN }
        custom { !leaveRule(groupModel).isAllowed() }
    }

private fun requestMembershipRule(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byPermission { +GroupPermission.REQUEST_MEMBERSHIP }
        byRole { -GroupRole.WANNABEE }
        custom { !leaveRule(groupModel).isAllowed() }
    }

/**
 * The join and request-membership rules call this rule and negate its result.
 */
private fun leaveRule(groupModel: GroupModel) =
    buildGroupOptionRule(groupModel) {
        byPermission { +GroupPermission.LEAVE }
        byRole {
            +GroupRole.MEMBER
            +GroupRole.ADMIN
        }
    }
