/*
 * Decides which profile and group options may be shown. User options come from fixed tables: the
 * active user gets only EDIT_PROFILE, and another user gets REPORT_USER and BLOCK_USER. Each group
 * option is checked by building a Rule with buildGroupOptionRule from role, permission or custom
 * conditions and asking isAllowed.
 */
package com.vallelix.feature.profile.options

import com.vallelix.feature.options.group.Rule
import com.vallelix.feature.options.group.buildGroupOptionRule
import com.vallelix.feature.profile.composables.topbar.ProfileOptionType
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.module.data.model.domain.GroupPermission
import com.vallelix.module.data.model.domain.GroupRole

internal fun ProfileOptionType.isAvailableForActiveUser(): Boolean {
    return when (this) {
        ProfileOptionType.EDIT_PROFILE -> true
        else -> false
    }
}

internal fun ProfileOptionType.isAvailableForOtherUser(): Boolean {
    return when (this) {
        ProfileOptionType.EDIT_PROFILE -> false
        ProfileOptionType.REPORT_USER -> true
        ProfileOptionType.BLOCK_USER -> true
        else -> false
    }
}

internal fun GroupOptionType.isAvailable(groupModel: GroupModel): Boolean {
    return when (this) {
        // A new Rule is built for every check, so each call reads the group model's current
        // fields.
        GroupOptionType.TURN_ON_NOTIFICATIONS -> turnOnNotificationsRule(groupModel).isAllowed()
        GroupOptionType.TURN_OFF_NOTIFICATIONS -> turnOffNotificationsRule(groupModel).isAllowed()
        GroupOptionType.LEAVE -> leaveRule(groupModel).isAllowed()
        else -> false
    }
}

private fun turnOnNotificationsRule(groupModel: GroupModel): Rule = buildGroupOptionRule(groupModel) {
    byRole {
        +GroupRole.MEMBER
        +GroupRole.ADMIN
    }
    custom {
        // Missing metadata counts as enabled: null gives true, and negating it gives false, so
        // turning notifications on is hidden.
        !(groupModel.endUserMetadata?.notificationsEnabled ?: true)
    }
}

private fun turnOffNotificationsRule(groupModel: GroupModel): Rule = buildGroupOptionRule(groupModel) {
    byRole {
        +GroupRole.MEMBER
        +GroupRole.ADMIN
    }
    custom {
        // Missing metadata gives false here too, so a group without metadata offers neither
        // notification option.
        groupModel.endUserMetadata?.notificationsEnabled ?: false
    }
}

/**
 * Declares both a LEAVE permission condition and a member or admin role condition; how the two
 * combine is decided by buildGroupOptionRule.
 */
private fun leaveRule(groupModel: GroupModel): Rule = buildGroupOptionRule(groupModel) {
    byPermission {
        +GroupPermission.LEAVE
    }
    byRole {
        +GroupRole.MEMBER
        +GroupRole.ADMIN
    }
}
