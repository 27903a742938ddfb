/*
 * Keeps six composable lambdas as fields, each calling one private composable that draws a 16.dp
 * close icon, a 24.dp avatar with no image URL, or a SelectableChip of type Tag, User or
 * Recipient. The User and Recipient chips take the stored avatar fields as their content, so each
 * chip shows the avatar lambda that is held on this object.
 */
package com.vallelix.composable.chip

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

object `ComposableSingletons$SelectableChipKt` {
    internal val `lambda$684784348`: @Composable () -> Unit = { removeIcon() }
    internal val `lambda$_191109756`: @Composable () -> Unit = { importantTag() }
    internal val `lambda$937550041`: @Composable () -> Unit = { userAvatar() }
    internal val `lambda$746181639`: @Composable () -> Unit = { userChip() }
    internal val `lambda$_594981455`: @Composable () -> Unit = { recipientAvatar() }
    internal val `lambda$644884291`: @Composable () -> Unit = { recipientChip() }

    @Composable
    private fun removeIcon() {
        // The content description comes from the ACTION_REMOVE string, so the icon has a text
        // label for accessibility services.
        Icon(
            painterResource(R.drawable.ic_x_close),
            stringResource(R.string.ACTION_REMOVE),
            modifier = Modifier.size(16.dp),
            tint = VallelixTheme.colorScheme.fgQuinary,
        )
    }

    @Composable
    private fun importantTag() {
        // The empty onRemove means a remove request does nothing here.
        SelectableChip(name = "Important", type = SelectableChipType.Tag, onRemove = {})
    }

    @Composable
    private fun userAvatar() {
        // The avatar is built with a null image URL at the 24.dp size.
        Avatar(imageUrl = null, config = AvatarDefaults.config(24.dp))
    }

    @Composable
    private fun userChip() {
        SelectableChip(
            name = "John Doe",
            type = SelectableChipType.User,
            content = `lambda$937550041`,
            onRemove = {},
        )
    }

    @Composable
    private fun recipientAvatar() {
        Avatar(imageUrl = null, config = AvatarDefaults.config(24.dp))
    }

    @Composable
    private fun recipientChip() {
        // No onRemove is passed, so this chip keeps the parameter's default.
        SelectableChip(
            name = "John Doe",
            type = SelectableChipType.Recipient,
            content = `lambda$_594981455`,
        )
    }
}
