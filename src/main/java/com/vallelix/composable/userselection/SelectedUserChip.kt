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

/**
 * Chip for a user who is already selected; tapping remove only calls onRemove, and the caller must
 * drop the user from its selection.
 */
@Composable
fun SelectedUserChip(
    modifier: Modifier = Modifier,
    user: UserUiModel,
    onRemove: () -> Unit
) {
    SelectableChip(
        modifier = modifier,
        text = user.name,
        selectableChipType = SelectableChipType.User,
        icon = {
            Avatar(
                avatarUri = user.avatarUri,
                userState = user.userState,
                avatarConfig = AvatarDefaults.config(24.dp)
            )
        },
        onRemove = onRemove
    )
}

@Composable
@ThemePreview
private fun SelectedUserChipPreview() {
    VallelixPreviewTheme {
        SelectedUserChip(
            user = UserUiModel(
                id = "id",
                name = "Name",
                userState = null,
                avatarUri = null
            ),
            onRemove = {}
        )
    }
}
