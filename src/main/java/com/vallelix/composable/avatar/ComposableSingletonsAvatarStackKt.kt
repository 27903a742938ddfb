/*
 * One fixed composable lambda renders an AvatarStack of three null-argument items at 24 dp with a
 * "+5" overflow label.
 */
package com.vallelix.composable.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.vallelix.ui.compose.theme.VallelixTheme

object ComposableSingletonsAvatarStackKt {
    /**
     * The overflow text is fixed and not counted from the items. Its color is read from the theme
     * when the lambda runs.
     */
    internal val avatarStackWithOverflow: @Composable () -> Unit = {
        AvatarStack(
            items = listOf<AvatarStackItem>(
                AvatarStackItem(null),AvatarStackItem(null),
                AvatarStackItem(null)
            ),
            config = AvatarStackConfig(avatarSize = 24.dp),
            overflow = AvatarStackOverflow(
                text = "+5",
                textColor = VallelixTheme.colorScheme.fgQuarterary
            )
        )
    }
}
