package com.vallelix.feature.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.vallelix.util.compose.NetworkColorsComposableUtils

/**
 * Empty row-scope slot used as a default when a top bar has no actions.
 */
internal val lambdaRowScope: @Composable RowScope.() -> Unit = { }

/**
 * Back arrow tinted with the network toolbar foreground color; auto-mirrored so it flips in
 * right-to-left layouts.
 */
internal val lambdaBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        "back",
        tint = NetworkColorsComposableUtils.getToolbarFgColor(),
    )
}
