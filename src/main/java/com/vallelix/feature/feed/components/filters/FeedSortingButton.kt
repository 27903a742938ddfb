/*
 * Renders an icon button showing the current feed sort order, plus a dropdown listing every
 * FeedSorting entry. The button and the menu share one remembered expanded flag. A button click
 * sets it, and the menu's callback clears it whether the user picks an entry or dismisses the
 * menu. A dismiss arrives as null and is not passed on, so the caller's onSelectSorting sees only
 * real choices. The selection itself is not stored here: the caller must pass the new
 * selectedSorting back in for the icon and highlight to update.
 */
package com.vallelix.feature.feed.components.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.dropdownmenu.BasicDropDownMenuItem
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.module.data.model.domain.feed.FeedSorting.ACTIVITY
import com.vallelix.module.data.model.domain.feed.FeedSorting.NEWEST
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import nl.vallelix.libema.R

@Composable
fun FeedSortingButton(
    selectedSorting: FeedSorting,
    onSelectSorting: (FeedSorting?) -> Unit,
    iconTint: Color = VallelixTheme.colorScheme.fgWhite,
    backgroundColor: Color = VallelixTheme.colorScheme.alphaWhite20
) {
    // Kept only while this composable stays in composition; if it leaves and returns, the menu
    // starts closed again.
    var expanded by remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        IconButton(
            onClick = { expanded = true },
            modifier = Modifier
                .size(UiSize.feedFilterMinHeight),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = backgroundColor
            )
        ) {
            // The icon follows the selected sort. Each when over FeedSorting here and in the menu
            // has no else, so adding a new constant requires a new branch in every one of them.
            Icon(
                painter = painterResource(
                    id = when (selectedSorting) {
                        ACTIVITY -> R.drawable.ic_feed_sort_activity
                        NEWEST -> R.drawable.ic_feed_sort_newest
                    }
                ),
                contentDescription = "Sort",
                modifier = Modifier.size(14.dp),
                tint = iconTint
            )
        }

        // Sharing the Box with the button lets the menu position itself against the button.
        FeedSortingDropdownMenu(
            expanded = expanded,
            selectedSorting = selectedSorting,
            onSelectSorting = {
                expanded = false
                it?.let { onSelectSorting(it) }
            }
        )
    }
}

@Composable
private fun FeedSortingDropdownMenu(
    expanded: Boolean,
    selectedSorting: FeedSorting,
    onSelectSorting: (FeedSorting?) -> Unit
) {
    // A null from onDismissRequest means the menu closed without a choice. The menu width is 70%
    // of the window container width, which is in pixels and is converted to dp first. For example,
    // 1080 px at density 2.75 is about 392.7 dp, giving a width of about 274.9 dp.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onSelectSorting(null) },
        modifier = Modifier
            .width(with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() } * 0.7f),
        containerColor = VallelixTheme.colorScheme.bgPrimary,
    ) {
        // One item is created per entry, in declaration order. The entry equal to selectedSorting
        // gets textPrimary, and all the others get textDisabled.
        FeedSorting.entries.forEach {
            BasicDropDownMenuItem(
                painterResource(
                    id = when (it) {
                        ACTIVITY -> R.drawable.ic_feed_sort_activity
                        NEWEST -> R.drawable.ic_feed_sort_newest
                    }
                ),
                onClick = { onSelectSorting(it) },
                text = stringResource(id = when (it) {
                    ACTIVITY -> R.string.ACTIVITY
                    NEWEST -> R.string.NEWEST_FIRST
                }),
                textColor = if (selectedSorting == it) {
                    VallelixTheme.colorScheme.textPrimary
                } else {
                    VallelixTheme.colorScheme.textDisabled
                }
            )
        }
    }
}
