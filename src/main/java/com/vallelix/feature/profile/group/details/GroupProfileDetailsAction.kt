/*
 * Actions for the group details flow, each carrying the eid of its group.
 */
package com.vallelix.feature.profile.group.details

import com.vallelix.viewmodel.rx.Action

sealed class GroupProfileDetailsAction : Action {
    data class LoadGroup(val groupEid: String) : GroupProfileDetailsAction()
    data class SubscribeToData(val groupEid: String) : GroupProfileDetailsAction()
}
