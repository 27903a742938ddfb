/*
 * Shows a selected user as a removable chip. A SelectableChip of the User type shows the user's
 * name beside a 24 dp avatar built from the avatar URI and user state, and the chip's remove
 * action calls the caller's onRemove.
 */
package com.vallelix.composable.userselection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.chip.SelectableChip
import com.vallelix.composable.chip.SelectableChipType
import com.vallelix.ui.models.UserUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

@Composable
fun SelectedUserChip(
    modifier: Modifier = Modifier,
    user: UserUiModel,
    onRemove: () -> Unit
) {
    SelectableChip(
        modifier = modifier,
        name = user.name,
        type = SelectableChipType.User,
        content = {
            Avatar(
                imageUrl = user.avatarUri,
                userState = user.userState,
                config = AvatarDefaults.config(24.dp)
            )
        },
        onRemove = onRemove
    )
}

/**
 * Builds a sample ACTIVE user with a null avatar URI to preview the chip inside the preview theme.
 */
@Composable
@ThemePreview
private fun SelectedUserChipPreview() {
    VallelixPreviewTheme {
        SelectedUserChip(
            user = UserUiModel(
                eid = "id",
                name = "Name",
                userState = com.vallelix.module.data.model.domain.UserModel.UserState.ACTIVE,
                avatarUri = null
            ),
            onRemove = {}
        )
    }
}
