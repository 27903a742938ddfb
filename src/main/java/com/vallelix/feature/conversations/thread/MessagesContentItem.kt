/*
 * Renders one row of a lazy message list by passing the message at an index, the one-on-one flag
 * and both click callbacks to ConversationMessage.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MessagesContentItem internal constructor(
    private val items: List<ConversationMessageUiModel>,
    private val isOneOnOne: Boolean,
    private val onAttachmentClick: (AttachmentUiModel) -> Unit,
    private val onUriClick: (UriUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        ConversationMessage(
            message = item,
            isOneOnOne = isOneOnOne,
            onAttachmentClick = onAttachmentClick,
            onUriClick = onUriClick,
        )
    }
}
