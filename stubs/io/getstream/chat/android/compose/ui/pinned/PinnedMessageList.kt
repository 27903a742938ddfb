// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.pinned

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.components.avatar.UserAvatar
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.pinned.PinnedMessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** The pinned messages of [viewModel]'s channel. */
@Composable
fun PinnedMessageList(
    viewModel: PinnedMessageListViewModel,
    modifier: Modifier = Modifier,
    onPinnedMessageClick: (Message) -> Unit = {},
) {
    // This stub shows only the list or the empty text. It never shows a loading indicator and
    // never loads more pages. The SDK's list shows loading content while the first page loads and
    // asks for more messages as the user scrolls to the end.
    val messages by viewModel.messages.collectAsState()
    Box(modifier = modifier) {
        if (messages.isEmpty()) {
            DefaultPinnedMessageListEmptyContent(Modifier.fillMaxSize())
        } else {
            LazyColumn {
                items(messages, key = { it.id }) { message ->
                    PinnedMessageItem(message, viewModel.currentUser, onPinnedMessageClick)
                    ChatTheme.componentFactory.PinnedMessageListItemDivider()
                }
            }
        }
    }
}

/** One pinned message: the author's avatar, name and the text. */
@Composable
fun PinnedMessageItem(
    message: Message,
    currentUser: User?,
    onPinnedMessageClick: (Message) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onPinnedMessageClick(message) }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UserAvatar(user = message.user, modifier = Modifier.size(ChatTheme.dimens.channelAvatarSize), showOnlineIndicator = false)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (message.user.id == currentUser?.id) "You" else message.user.name.ifBlank { message.user.id },
                style = ChatTheme.typography.bodyBold,
                color = ChatTheme.colors.textHighEmphasis,
                maxLines = 1,
            )
            Text(
                text = message.text,
                style = ChatTheme.typography.body,
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        ChatTheme.componentFactory.PinnedMessageListItemTrailingContent(this, message)
    }
}

@Composable
internal fun DefaultPinnedMessageListEmptyContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "No pinned messages", style = ChatTheme.typography.body, color = ChatTheme.colors.textLowEmphasis)
    }
}

@Composable
internal fun DefaultPinnedMessageListLoadingContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ChatTheme.colors.primaryAccent)
    }
}

@Composable
internal fun DefaultPinnedMessageListLoadingMoreContent(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp, color = ChatTheme.colors.primaryAccent)
    }
}
