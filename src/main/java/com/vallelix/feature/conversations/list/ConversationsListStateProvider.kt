/*
 * Supplies Compose previews with a sample conversations list state.
 */
package com.vallelix.feature.conversations.list

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.conversations.createConversations
import com.vallelix.viewmodel.rx.OneShot

class ConversationsListStateProvider : PreviewParameterProvider<ConversationsListState> {

    /**
     * A single sample state with conversations, the loading flag on and more pages available, no
     * user and no pending events.
     */
    override val values: Sequence<ConversationsListState>
        get() = sequenceOf(
            ConversationsListState(
                conversations = createConversations(),
                isLoading = true,
                hasMore = true,
                isRefreshing = false,
                user = null,
                startNewConversation = OneShot.empty(),
                error = OneShot.empty()
            )
        )
}
