// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** The reactions of a message in a row. */
@Composable
fun MessageReactions(
    reactions: List<ReactionOptionItemState>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.background(ChatTheme.colors.barsBackground),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        reactions.forEach { option ->
            Icon(painter = option.painter, contentDescription = option.type, modifier = Modifier.size(16.dp), tint = ChatTheme.colors.primaryAccent)
        }
    }
}
