/*
 * Actions for group details; LoadGroupDetails requests one group's data.
 */
package com.vallelix.feature.groups

import com.vallelix.viewmodel.rx.Action

sealed class GroupDetailsAction : Action {
    data class LoadGroupDetails(val networkEid: String, val groupEid: String) : GroupDetailsAction()
}
