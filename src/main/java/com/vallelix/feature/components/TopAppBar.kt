/*
 * Provides a Material 3 top app bar on a shadowed Surface, with a single-line bold title and a
 * back button. Its colors come from NetworkColorsComposableUtils. The title is drawn by a private
 * helper, and actions are passed straight through to the bar. Two internal lambdas hold an empty
 * action slot and a standalone back-arrow icon.
 */
package com.vallelix.feature.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.vallelix.util.compose.NetworkColorsComposableUtils
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelix.ui.compose.theme.getDefaultTextStyle
import nl.vallelix.libema.R

/**
 * Empty content with the same RowScope type as the actions parameter.
 */
internal val lambdaRowScope: @Composable RowScope.() -> Unit = { }

/**
 * Unlike the icon inside TopAppBar, this one uses getToolbarFgColor() and a literal "back"
 * description instead of the localized a11y_back_button string.
 */
internal val lambdaBackIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        "back",
        tint = NetworkColorsComposableUtils.getToolbarFgColor(),
    )
}

@Composable
@Suppress("LongMethod")
fun TopAppBar(
    title: String,
    elevation: Dp = 4.dp,
    onNavigateUp: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // The elevation is applied as shadow on the wrapping Surface rather than on the bar itself.
    // Passing 0.dp removes the shadow.
    Surface(
        shadowElevation = elevation
    ) {
        // The status-bar and display-cutout insets are combined with union, which keeps the larger
        // value on each edge. This keeps the bar clear of a notch even when the notch extends past
        // the status bar.
        TopAppBar(
            title = {
                ToolbarTitle(title = title)
            },
            windowInsets = WindowInsets.statusBars
                .union(WindowInsets.displayCutout),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = NetworkColorsComposableUtils.toolbarBgColor
            ),
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.a11y_back_button),
                        tint = NetworkColorsComposableUtils.toolbarFgColor
                    )
                }
            },
            actions = actions
        )
    }
}

@Composable
private fun ToolbarTitle(title: String) {
    // Titles too long for one line are cut with an ellipsis. The fontSize and fontWeight set here
    // override the same fields of getDefaultTextStyle().
    Text(
        text = title,
        color = NetworkColorsComposableUtils.toolbarFgColor,
        overflow = TextOverflow.Ellipsis,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        style = getDefaultTextStyle()
    )
}
