package com.vallelix.viewmodel.timeline

import androidx.compose.foundation.lazy.LazyListState
import com.vallelix.ui.models.Message

/**
 * The list of one feed filter: its tiles, pinned tiles, paging flags and scroll position. Each
 * filter keeps its own state, so switching filters keeps every list where it was.
 */
data class FeedListState(
    val items: List<Message> = emptyList(),
    val pinnedItems: List<Message> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLastPage: Boolean = false,
    val lazyListState: LazyListState = LazyListState(),
)
