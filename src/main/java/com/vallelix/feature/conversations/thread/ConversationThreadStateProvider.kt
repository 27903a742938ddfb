/*
 * Supplies one sample thread state for Compose previews, with nothing loading, no further pages
 * and all events empty.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.conversations.createConversation
import com.vallelix.feature.conversations.createConversations
import com.vallelix.viewmodel.rx.OneShot

class ConversationThreadStateProvider : PreviewParameterProvider<ConversationThreadState> {
    /**
     * The getter builds a new sequence on each read; first() throws if createConversations()
     * returns an empty list.
     */
    override val values: Sequence<ConversationThreadState>
        get() = sequenceOf(
            ConversationThreadState(
                conversation = createConversations().first(),
                messages = createConversation(),
                isLoading = false,
                hasMore = false,
                upgradeToRealConversation = OneShot.empty(),
                openUserProfile = OneShot.empty(),
                openConversationSettings = OneShot.empty(),
                leaveConversation = OneShot.empty(),
                error = OneShot.empty(),
            )
        )
}
