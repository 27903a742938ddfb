/*
 * Builds AvatarConfig values; unless callers override them, avatars are 32 dp with no click
 * ripple.
 */
package com.vallelix.composable.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AvatarDefaults {

    fun config(
        size: Dp = 32.dp,
        isShowClickRipple: Boolean = false,
    ): AvatarConfig {
        return AvatarConfig(
            size = size,
            isShowClickRipple = isShowClickRipple,
        )
    }
}
