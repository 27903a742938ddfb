/*
 * Builds the feed's top bar of filter chips: one icon chip that opens a sorting menu, followed by
 * one selectable chip per feed filter. FeedFilters asks rememberFeedFilterItems for the chip list
 * and hands it to TopBarFilters with themed padding. The chip list is rebuilt whenever the
 * selected filter, the selected sorting or the menu's open state changes. Chosen values go to the
 * caller's callbacks. Whether the sorting menu is open is kept as local state and is never
 * reported to the caller.
 */
package com.vallelix.feature.feed.components.filters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.vallelix.composable.dropdownmenu.DropDownMenuItem
import com.vallelix.composable.dropdownmenu.DropDownMenuItemIcon
import com.vallelix.composable.topbarfilters.TopBarFilterItem
import com.vallelix.composable.topbarfilters.TopBarFilters
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun FeedFilters(
    selectedFilter: FeedFilter,
    selectedSorting: FeedSorting,
    onSelectFilter: (FeedFilter) -> Unit,
    onSelectSorting: (FeedSorting?) -> Unit,
) {
    // The items reflect only the values passed in, so a chip shows as selected only after the
    // caller feeds the new filter or sorting back through this function.
    val items = rememberFeedFilterItems(
        filter = selectedFilter,
        sorting = selectedSorting,
        onSelectFilter = onSelectFilter,
        onSelectSorting = onSelectSorting,
    )
    TopBarFilters(
        items = items,
        contentPadding = PaddingValues(
            start = VallelixTheme.spacing.spacingXl,
            end = VallelixTheme.spacing.spacingLg,
            top = VallelixTheme.spacing.spacingXxs,
            bottom = VallelixTheme.spacing.spacingLg,
        ),
    )
}

@Composable
private fun rememberFeedFilterItems(
    filter: FeedFilter,
    sorting: FeedSorting,
    onSelectFilter: (FeedFilter) -> Unit,
    onSelectSorting: (FeedSorting?) -> Unit,
): List<TopBarFilterItem> {
    // Kept across recompositions so the sorting menu stays open until an option is chosen or the
    // menu is dismissed.
    val isDropdownExpanded = remember { mutableStateOf(false) }

    val sortingIcon = getSortingIcon(sorting)
    // Icons and labels are resolved here because they need composable calls, which the calculation
    // block of remember below cannot make.
    val filterItemsData = FeedFilter.entries.map { filter ->
        Triple(
            filter,
            getFilterIcon(filter),
            getFilterLabel(filter),
        )
    }

    // The list is rebuilt whenever any of these keys changes by equality, so opening or closing
    // the menu also produces a fresh list.
    val sortingAndFilterItems = remember(
        filter,
        sorting,
        isDropdownExpanded.value,
        sortingIcon,
        filterItemsData,
    ) {
        // The sorting chip always comes first, followed by the filter chips in enum order. With
        // the five filters handled below, that gives six items.
        listOf(
            TopBarFilterItem.IconChipItem(
                id = "feed_sorting",
                icon = sortingIcon,
                onClick = { isDropdownExpanded.value = true },
                dropdownContent = {
                    FeedSortingDropdownMenu(
                        expanded = isDropdownExpanded.value,
                        sorting = sorting,
                    ) { selectedSorting ->
                        isDropdownExpanded.value = false
                        // A null value means the menu was dismissed, so it only closes and the
                        // caller is not notified.
                        selectedSorting?.let { onSelectSorting(it) }
                    }
                },
            ),
        ) + filterItemsData.map { (feedFilter, icon, label) ->
            TopBarFilterItem.FilterChipItem(
                id = feedFilter.name,
                icon = icon,
                label = label,
                isSelected = filter == feedFilter,
                onClick = { if (filter != feedFilter) onSelectFilter(feedFilter) },
                contentDescription = label,
            )
        }
    }
    return sortingAndFilterItems
}

@Composable
private fun getSortingIcon(sorting: FeedSorting) =
    when (sorting) {
        // These icons are the same drawables that the menu uses for each option, so the chip shows
        // the icon of the active sorting.
        FeedSorting.ACTIVITY -> painterResource(R.drawable.ic_feed_sort_activity)
        FeedSorting.NEWEST -> painterResource(R.drawable.ic_feed_sort_newest)
    }

@Composable
private fun getFilterLabel(filter: FeedFilter): String =
    when (filter) {
        // Each when is exhaustive with no else branch, so adding a FeedFilter value means adding a
        // label here and an icon below.
        FeedFilter.ALL_POSTS -> stringResource(R.string.ALL_POSTS)
        FeedFilter.NEWS -> stringResource(R.string.NEWS)
        FeedFilter.UPDATES -> stringResource(R.string.UPDATES)
        FeedFilter.EVENTS -> stringResource(R.string.EVENTS)
        FeedFilter.POLLS -> stringResource(R.string.POLLS)
    }

@Composable
private fun getFilterIcon(filter: FeedFilter): Painter =
    when (filter) {
        FeedFilter.ALL_POSTS -> painterResource(R.drawable.ic_feed_filter_all_posts)
        FeedFilter.NEWS -> painterResource(R.drawable.ic_feed_filter_news)
        FeedFilter.UPDATES -> painterResource(R.drawable.ic_feed_filter_posts)
        FeedFilter.EVENTS -> painterResource(R.drawable.ic_feed_filter_events)
        FeedFilter.POLLS -> painterResource(R.drawable.ic_feed_filter_polls)
    }

@Composable
private fun FeedSortingDropdownMenu(
    expanded: Boolean,
    sorting: FeedSorting,
    onSelectSorting: (FeedSorting?) -> Unit,
) {
    val density = LocalDensity.current
    // containerSize is in pixels and is converted to dp before scaling. For example, 1080 px at a
    // density of 2.625 is about 411.4 dp, and 70% of that is 288 dp.
    val width = LocalWindowInfo.current.containerSize.width
    // The menu takes 70% of the window width
    val dropdownMenuWidth = density.run { width.toDp() } * 0.7f
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onSelectSorting(null) },
        modifier = Modifier.width(dropdownMenuWidth),
        containerColor = VallelixTheme.colorScheme.fgWhite,
    ) {
        // Every option stays clickable, including the active one. Picking the active option still
        // calls onSelectSorting with the same value and closes the menu.
        FeedSorting.entries.forEach { currentSorting ->
            val label = when (currentSorting) {
                FeedSorting.ACTIVITY -> stringResource(R.string.ACTIVITY)
                FeedSorting.NEWEST -> stringResource(R.string.NEWEST_FIRST)
            }

            val icon = painterResource(
                when (currentSorting) {
                    FeedSorting.ACTIVITY -> R.drawable.ic_feed_sort_activity
                    FeedSorting.NEWEST -> R.drawable.ic_feed_sort_newest
                }
            )

            DropDownMenuItem(
                text = label,
                icon = DropDownMenuItemIcon(
                    painter = icon,
                ),
                textColor = if (sorting == currentSorting) {
                    VallelixTheme.colorScheme.textPrimary
                } else {
                    VallelixTheme.colorScheme.textDisabled
                },
                onClick = { onSelectSorting(currentSorting) },
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // The callbacks do nothing here, but tapping the sorting chip still opens the menu,
        // because that state lives inside this composable.
        FeedFilters(
            selectedFilter = FeedFilter.ALL_POSTS,
            selectedSorting = FeedSorting.ACTIVITY,
            onSelectFilter = { },
            onSelectSorting = { },
        )
    }
}
