package com.vallelix.composable.userselection

import androidx.compose.runtime.Composable
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel
import kotlin.collections.listOf

/**
 * Preview with two selected users whose ids differ. Keep ids unique if the list is keyed by id,
 * and keep onRemove empty so the list stays fixed.
 */
object ComposableSingletonsSelectedUserListKt {
    val selectedUserListPreview: @Composable () -> Unit = {
        SelectedUserList(
            selectedUsers = listOf(
                UserUiModel(id = "1", userName = "John Doe", avatarUrl = null, isSelected = true, state = UserModel.UserState.ACTIVE),
                UserUiModel(id = "2", userName = "Jane Smith", avatarUrl = null, isSelected = true, state = UserModel.UserState.ACTIVE)
            ),
            onRemove = {}
        )
    }
}
