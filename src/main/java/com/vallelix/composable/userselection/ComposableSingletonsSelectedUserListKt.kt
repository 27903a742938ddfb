/*
 * Holds a composable lambda that renders SelectedUserList for two fixed, selected, active users
 * without avatars. onRemoveUser is an empty lambda, so removing a user leaves the list unchanged.
 */
package com.vallelix.composable.userselection

import androidx.compose.runtime.Composable
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel
import kotlin.collections.listOf

object ComposableSingletonsSelectedUserListKt {
    val selectedUserListPreview: @Composable () -> Unit = {
        SelectedUserList(
            selectedUsers = listOf(
                UserUiModel(eid = "1", name = "John Doe", avatarUri = null, isSelected = true, userState = UserModel.UserState.ACTIVE),
                UserUiModel(eid = "2", name = "Jane Smith", avatarUri = null, isSelected = true, userState = UserModel.UserState.ACTIVE)
            ),
            onRemoveUser = {}
        )
    }
}
