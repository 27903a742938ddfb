/*
 * Defines the actions for a user list: subscribe to data for a list type, or load users from an
 * offset.
 */
package com.vallelix.feature.userlist

import com.vallelix.viewmodel.rx.Action

internal sealed class UserListAction : Action {
    data class SubscribeToData(val type: UserListType) : UserListAction()
    /**
     * isRefreshing defaults to false, so plain loads need not pass it.
     */
    data class LoadUsers(val type: UserListType, val offset: Int, val isRefreshing: Boolean = false) :
        UserListAction()
}
