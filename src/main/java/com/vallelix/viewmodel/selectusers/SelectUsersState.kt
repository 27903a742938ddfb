/*
 * Holds the user-picker screen state: all users and the chosen subset as UI models, loading and
 * paging flags, and OneShot-wrapped error, selection and load-more events.
 */
package com.vallelix.viewmodel.selectusers

import com.vallelix.ui.models.UserUiModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class SelectUsersState(
    val selectedUsers: List<UserUiModel>,
    val allUsers: List<UserUiModel>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    val error: OneShot<Throwable>,
    val selectionChanged: OneShot<Unit>,
    val checkLoadMore: OneShot<Unit>,
    val hasParticipant: Boolean = false,
) : UiStateWithId by UiStateWithIdDelegate()
