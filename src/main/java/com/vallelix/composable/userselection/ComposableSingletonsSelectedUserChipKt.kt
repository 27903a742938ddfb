/*
 * Holds a composable lambda that renders SelectedUserChip for one fixed, already selected, active
 * user with no avatar; onRemove is an empty lambda, so removing the chip does nothing.
 */
package com.vallelix.composable.userselection

import androidx.compose.runtime.Composable
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.models.UserUiModel

object ComposableSingletonsSelectedUserChipKt {
    val selectedUserChipPreview: @Composable () -> Unit = {
        SelectedUserChip(
            user = UserUiModel(
                eid = "1",
                name = "John Doe",
                avatarUri = null,
                isSelected = true,
                userState = UserModel.UserState.ACTIVE
            ),
            onRemove = {}
        )
    }
}
