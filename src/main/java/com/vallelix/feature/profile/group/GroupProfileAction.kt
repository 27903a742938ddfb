/*
 * Defines the actions the group profile can dispatch, each keyed by groupEid. LoadData tells a
 * refresh from a first load, while LeaveGroup and ToggleNotifications carry an extra flag.
 */
package com.vallelix.feature.profile.group

import com.vallelix.viewmodel.rx.Action

sealed class GroupProfileAction : Action {
    data class LoadData(val groupEid: String, val isRefreshing: Boolean) : GroupProfileAction()
    data class SubscribeToData(val groupEid: String) : GroupProfileAction()
    data class JoinGroup(val groupEid: String) : GroupProfileAction()
    data class LeaveGroup(val groupEid: String, val isPendingMembership: Boolean) : GroupProfileAction()
    data class ToggleNotifications(val groupEid: String, val isEnabled: Boolean) : GroupProfileAction()
}
