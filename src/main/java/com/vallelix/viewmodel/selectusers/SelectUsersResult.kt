/*
 * Closed set of outcomes for selecting users: the listed users with the current selection, whether
 * more pages exist, an error, a selection change, and markers for loading start, finish and
 * failure.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.module.data.model.domain.UserModel

sealed class SelectUsersResult {
    /**
     * selectedUsers is a Set, so equal users appear in the selection only once.
     */
    data class UsersUpdated(
        val users: List<UserModel>,
        val selectedUsers: Set<UserModel>
    ) : SelectUsersResult()

    data class HasMoreChanged(val hasMore: Boolean) : SelectUsersResult()

    data class Error(val error: Throwable) : SelectUsersResult()

    data object SelectionChanged : SelectUsersResult()

    data object LoadingStarted : SelectUsersResult()

    data object LoadingFinished : SelectUsersResult()

    data object LoadingFailed : SelectUsersResult()
}
