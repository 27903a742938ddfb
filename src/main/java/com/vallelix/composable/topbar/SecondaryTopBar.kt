/*
 * Draws a brand-coloured top app bar with a back button on the left, a search icon button on the
 * right and no title. The background colour drives every foreground colour, and both clicks go
 * straight to callbacks supplied by the caller.
 */
package com.vallelix.composable.topbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The default for contentColor is computed from whatever backgroundColor the caller passes, so a
 * caller who overrides only the background still gets a matching foreground. Both callbacks
 * default to doing nothing.
 */
@Composable
fun SecondaryTopBar(
    backgroundColor: Color = VallelixTheme.colorScheme.bgBrandSecondarySolid,
    contentColor: Color = Color(ColorUtil.getForegroundForColor(backgroundColor.toArgb())),
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // One foreground colour is set for the navigation icon, title and action icon slots, so all
    // three stay matched against the same container colour.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = backgroundColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor,
    )
    // The back button also receives contentColor through its own button colours, besides the bar's
    // navigation icon colour.
    TopAppBar(
        title = {},
        navigationIcon = {
            NavigationBackButton(
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = contentColor,
                ),
                onClick = onBackClick,
            )
        },
        actions = {
            IconButton(
                onClick = onActionClick,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.TOP_BAR_ICON_SEARCH_CONTENT_DESCRIPTION),
                    )
                },
            )
        },
        colors = colors,
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // Renders the bar with every default, so the preview shows the brand background and the
    // foreground derived from it.
    VallelixPreviewTheme {
        Surface {
            SecondaryTopBar()
        }
    }
}
