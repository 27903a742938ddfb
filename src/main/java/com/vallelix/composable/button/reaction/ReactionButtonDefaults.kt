/*
 * Builds a ReactionButtonConfig in which each omitted argument takes a default: the BUTTON style,
 * left-to-right layout, ripple shown, and the shared feed button icon size.
 */
package com.vallelix.composable.button.reaction

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.vallelix.util.UiSize

object ReactionButtonDefaults {

    fun config(
        buttonType: ReactionButtonType = ReactionButtonType.BUTTON,
        layoutDirection: LayoutDirection = LayoutDirection.Ltr,
        showRipple: Boolean = true,
        iconSize: Dp = UiSize.feedButtonsIconSize
    ) = ReactionButtonConfig(
        buttonType = buttonType,
        layoutDirection = layoutDirection,
        showRipple = showRipple,
        iconSize = iconSize
    )
}
