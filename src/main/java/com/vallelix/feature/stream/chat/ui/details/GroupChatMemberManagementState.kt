/*
 * Holds the group chat member management screen state: the member list plus one-shot snackbar and
 * add-member events, with UiStateWithId delegated.
 */
package com.vallelix.feature.stream.chat.ui.details

import com.vallelix.ui.composable.snackbar.SnackbarData
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class GroupChatMemberManagementState(
    val showSnackbar: OneShot<SnackbarData>,
    val members: List<String>,
    val onOpenAddMember: OneShot<Unit>,
) : UiStateWithId by UiStateWithIdDelegate()
