/*
 * Renders a horizontally scrolling row of top-bar filters from a list of TopBarFilterItem, drawing
 * each variant as a filter chip, an icon chip or clickable text. Content colors are derived from
 * their container colors with ColorUtil.getForegroundForColor, and the unselected container color
 * is the theme's alphaWhite20 blended over the parent container color. Each derived value is
 * remembered and recomputed only when its input colors change. Whenever the item list changes, the
 * index of the last selected FilterChipItem is recomputed, and a LaunchedEffect scrolls the row so
 * that item is visible.
 */
package com.vallelix.composable.topbarfilters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.vallelix.composable.filterchip.FilterChip
import com.vallelix.composable.filterchip.FilterChipDefaults
import com.vallelix.composable.filterchip.IconFilterChip
import com.vallelix.extensions.ensureItemVisible
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun TopBarFilters(
    modifier: Modifier = Modifier,
    items: List<TopBarFilterItem>,
    colors: TopBarFilterColors = TopBarFilterDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Derived from the parent container color rather than a chip color, because unselected chips
    // are a translucent tint over that parent.
    val unselectedContentColor by remember(colors.parentContainerColor) {
        mutableStateOf(Color(color = ColorUtil.getForegroundForColor(colors.parentContainerColor.toArgb())))
    }
    // Foreground picked to contrast with the selected chip background; it is used for both the
    // tint and the label of selected FilterChipItems.
    val selectedContentColor by remember(colors.selectedBackgroundColor) {
        mutableStateOf(Color(color = ColorUtil.getForegroundForColor(colors.selectedBackgroundColor.toArgb())))
    }
    val lazyListState = rememberLazyListState()

    // Keyed on the list, so a new list instance recomputes the index. indexOfLast makes the
    // rightmost selected FilterChipItem win when several are selected, and it yields -1 when none
    // are. IconChipItem and TextItem entries never count. In the preview, only the item with id
    // "2" is selected, giving index 1.
    val lastSelectedItemIndex = remember(items) {
        mutableIntStateOf(
            items
                .indexOfLast { item -> item is TopBarFilterItem.FilterChipItem && item.isSelected },
        )
    }
    // Keyed on the int value rather than the state object, so the scroll runs again only when the
    // selected position actually moves. A new list whose selection stays at the same index does
    // not scroll again.
    LaunchedEffect(lastSelectedItemIndex.intValue) {
        // -1 means no FilterChipItem is selected, so no scroll is requested.
        if (lastSelectedItemIndex.intValue != -1) {
            lazyListState.ensureItemVisible(
                index = lastSelectedItemIndex.intValue,
            )
        }
    }

    val alphaWhite20 = VallelixTheme.colorScheme.alphaWhite20
    // Blends the alphaWhite20 color over the parent container color into one color. Unselected
    // icon chips and filter chips use it as their background, so they read as a lighter shade of
    // the parent. It is recomputed if either input changes.
    val unselectedContainerColor by remember(
        alphaWhite20,
        colors.parentContainerColor,
    ) {
        mutableStateOf(
            ColorUtil.addWithPreMultipliedAlpha(
                sourceColor = alphaWhite20,
                destinationColor = colors.parentContainerColor,
            ),
        )
    }

    LazyRow(
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Items are keyed by id, so ids must be unique within the list, because LazyRow rejects
        // duplicate keys. Keying also lets each item keep its composition when the list is
        // reordered. An IconChipItem gets an overlay only when it has dropdownContent, and that
        // content is wrapped in a Column.
        items(
            items = items,
            key = { it.id },
            itemContent = { item ->
                when (item) {
                    is TopBarFilterItem.IconChipItem ->
                        IconFilterChip(
                            icon = item.icon,
                            onClick = item.onClick,
                            iconColor = unselectedContentColor,
                            backgroundColor = unselectedContainerColor,
                            contentDescription = item.contentDescription,
                            overlay = item.dropdownContent?.let { content -> { Column(content = content) } },
                        )

                    is TopBarFilterItem.FilterChipItem ->
                        FilterChip(
                            modifier = Modifier.defaultMinSize(minHeight = UiSize.feedFilterMinHeight),
                            selected = item.isSelected,
                            label = item.label,
                            icon = item.icon,
                            colors = FilterChipDefaults.colors(
                                tintColor = unselectedContentColor,
                                backgroundColor = unselectedContainerColor,
                                selectedTintColor = selectedContentColor,
                                selectedBackgroundColor = colors.selectedBackgroundColor,
                            ),
                            onClick = item.onClick,
                        )

                    is TopBarFilterItem.TextItem -> {
                        // Text items have no selected state, so they always use the unselected
                        // content color. They share the chips' minimum height so the row lines up,
                        // and wrapContentHeight centers the text within that height.
                        Text(
                            text = item.text,
                            color = unselectedContentColor,
                            style = VallelixTheme.typography.textSmMedium,
                            modifier = Modifier
                                .defaultMinSize(minHeight = UiSize.feedFilterMinHeight)
                                .clickable(onClick = item.onClick)
                                .wrapContentHeight(align = Alignment.CenterVertically),
                        )
                    }
                }
            },
        )
    }
}

@Composable
@ThemePreview
private fun Preview() {
    VallelixPreviewTheme {
        // Three filter chips that share one icon, with the middle one selected. The selected chip
        // sits at index 1, which exercises the scroll-to-selected effect.
        TopBarFilters(
            items = listOf(
                TopBarFilterItem.FilterChipItem(id = "1", icon = painterResource(R.drawable.ic_navigation_feed), label = "All", onClick = {}),
                TopBarFilterItem.FilterChipItem(id = "2", icon = painterResource(R.drawable.ic_navigation_feed), label = "News", onClick = {}, isSelected = true),
                TopBarFilterItem.FilterChipItem(id = "3", icon = painterResource(R.drawable.ic_navigation_feed), label = "Your Issues", onClick = {}),
            ),
        )
    }
}
