/*
 * Holds the user list screen's UI state: loading and refresh flags, whether more pages exist,
 * mapped users, and a pending error.
 */
package com.vallelix.feature.userlist

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

internal data class UserListState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val hasMore: Boolean,
    val users: List<UserUiModel>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
