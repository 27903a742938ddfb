package com.vallelix.ui.pinning

import com.vallelix.ui.models.Message

/**
 * The pinned messages shown above the timeline, and whether to offer the "show all pinned items"
 * link.
 */
data class PinnedItemsUiModel(
    val pinnedMessages: List<Message>,
    val shouldShowAllPinnedItemsCTA: Boolean,
)
