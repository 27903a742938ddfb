/*
 * Defines a ready-made filter bar: a composable lambda that draws TopBarFilters at full width. It
 * holds a sort icon chip, five labelled filter chips and a trailing Clear All text item. Only the
 * All posts chip is selected, and every onClick is empty, so taps change nothing. The chip icons
 * are loaded with painterResource, which is a composable call, so the item list is rebuilt inside
 * the lambda on each composition.
 */
package com.vallelix.composable.topbarfilters

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.vallelix.libema.R

/**
 * The lambda is a val in an object, so it is created once on first access and every caller shares
 * that same instance.
 */
internal object ComposableSingletonsTopBarFiltersKt {
    /**
     * Ids are distinct across all seven items, as TopBarFilterItem asks. Only the sort chip sets a
     * contentDescription; the filter chips and the text item leave it null.
     */
    internal val sampleFilterBar: @Composable () -> Unit = {
        TopBarFilters(
            modifier = Modifier.fillMaxWidth(),
            items = listOf(
                TopBarFilterItem.IconChipItem(
                    id = "sort",
                    icon = painterResource(R.drawable.ic_feed_sort_newest),
                    onClick = { },
                    contentDescription = "Sort",
                ),
                TopBarFilterItem.FilterChipItem(
                    id = "ALL_POSTS",
                    icon = painterResource(R.drawable.ic_feed_filter_all_posts),
                    label = "All posts",
                    isSelected = true,
                    onClick = { },
                ),
                TopBarFilterItem.FilterChipItem(
                    id = "UPDATES",
                    icon = painterResource(R.drawable.ic_feed_filter_posts),
                    label = "Updates",
                    isSelected = false,
                    onClick = { },
                ),
                TopBarFilterItem.FilterChipItem(
                    id = "NEWS",
                    icon = painterResource(R.drawable.ic_feed_filter_news),
                    label = "News",
                    isSelected = false,
                    onClick = { },
                ),
                TopBarFilterItem.FilterChipItem(
                    id = "EVENTS",
                    icon = painterResource(R.drawable.ic_feed_filter_events),
                    label = "Events",
                    isSelected = false,
                    onClick = { },
                ),
                TopBarFilterItem.FilterChipItem(
                    id = "POLLS",
                    icon = painterResource(R.drawable.ic_feed_filter_polls),
                    label = "Polls",
                    isSelected = false,
                    onClick = { },
                ),
                TopBarFilterItem.TextItem(
                    id = "clear_all",
                    onClick = { },
                    text = "Clear All",
                ),
            ),
        )
    }
}
