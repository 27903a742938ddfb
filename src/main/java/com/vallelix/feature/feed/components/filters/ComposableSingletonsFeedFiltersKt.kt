package com.vallelix.feature.feed.components.filters

import androidx.compose.runtime.Composable

import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting

/**
 * Singleton lambdas used by composable-related objects.
 */
object `ComposableSingletons$FeedFiltersKt` {
  /**
   * Shows [FeedFilters] with fixed values and no-op callbacks.
   */
  internal val `lambda$1548839715`: @Composable() () -> Unit = {
    FeedFilters(
        selectedFilter = FeedFilter.ALL_POSTS,
        selectedSorting = FeedSorting.NEWEST,
        onSelectFilter = {},
        onSelectSorting = {},
    )
  }
}
