// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState

/** What the read/sent status icon of a message footer gets. */
data class MessageFooterStatusIndicatorParams(
    val messageItem: MessageItemState,
    val modifier: Modifier = Modifier,
)

/** What the reaction list under a message gets. */
data class MessageReactionListParams(
    val message: Message,
    val reactions: List<ReactionOptionItemState>,
    val onClick: ((Message) -> Unit)? = null,
    val modifier: Modifier = Modifier,
)
