/*
 * Draws a themed Material 3 primary tab row that keeps no selection state of its own. The caller
 * passes the selected index in, gets clicked indices back through onTabSelected, and recomposes
 * the row with the new index.
 */
package com.vallelix.composable

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelix.extensions.fsp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Each string in items becomes one tab, and selectedTabIndex should point into items. Clicking a
 * tab only reports its index: tapping the third label calls onTabSelected(2), and nothing on
 * screen changes until the caller passes 2 back in.
 */
@Composable
fun TabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    items: List<String>,
    onTabSelected: (Int) -> Unit,
) {
    // tabIndicatorOffset moves the indicator under the selected tab. The indicator stays 73 dp
    // wide whatever the tab width, and only its top corners are rounded.
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
        contentColor = VallelixTheme.colorScheme.textPrimary,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedTabIndex),
                width = 73.dp,
                height = 2.dp,
                color = VallelixTheme.colorScheme.fgBrandPrimary,
                shape =
                    RoundedCornerShape(
                        topStart = VallelixTheme.spacing.spacingMd,
                        topEnd = VallelixTheme.spacing.spacingMd,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    ),
            )
        },
        tabs = {
            items.forEachIndexed { index, text ->
                Tab(
                    selected = index == selectedTabIndex,
                    onClick = { onTabSelected(index) },
                    modifier = Modifier.height(UiSize.tabRowHeight),
                ) {
                    // Keeps the theme's small medium style and overrides only its font size.
                    val textStyle =
                        VallelixTheme.typography.textSmMedium
                            .copy(
                                fontSize = 14.fsp,
                            )
                    // The selected label uses textQuarterary, and every other label uses
                    // textPrimary, the same colour as the row's contentColor.
                    val textColor =
                        if (selectedTabIndex == index) {
                            VallelixTheme.colorScheme.textQuarterary
                        } else {
                            VallelixTheme.colorScheme.textPrimary
                        }
                    Text(
                        text = text,
                        color = textColor,
                        style = textStyle,
                    )
                }
            }
        },
    )
}

@ThemePreview
@Composable
private fun Preview() {
    // The click callback is a no-op, so the preview stays on the first tab.
    VallelixPreviewTheme {
        TabRow(
            selectedTabIndex = 0,
            items =
                listOf(
                    "Last 60 days",
                    "Engagement",
                    "User",
                ),
            onTabSelected = {},
        )
    }
}
