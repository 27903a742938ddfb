// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.channels.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.clickable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.components.avatar.ChannelAvatar
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.viewmodel.channels.ChannelListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/** The channels of [viewModel] (or the messages its search found), each row drawn by the component factory. */
@Composable
fun ChannelList(
    viewModel: ChannelListViewModel,
    modifier: Modifier = Modifier,
    onChannelClick: (Channel) -> Unit = {},
    onChannelLongClick: (Channel) -> Unit = { viewModel.selectChannel(it) },
    onMessageClick: (Message) -> Unit = {},
) {
    val user by viewModel.user.collectAsState()
    val state = viewModel.channelsState
    val factory = ChatTheme.componentFactory
    Box(modifier = modifier.background(ChatTheme.colors.appBackground)) {
        when {
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = ChatTheme.colors.primaryAccent)
            // The same empty content is shown whether or not a search is active. The SDK shows a
            // separate empty-search view when a query gives no results.
            state.channelItems.isEmpty() -> factory.ChannelListEmptyContent(Modifier.fillMaxWidth().align(Alignment.Center))
            else -> LazyColumn {
                // Nothing loads more channels when the list is scrolled to its end. The SDK's
                // ChannelList asks the view model for the next page at that point.
                items(state.channelItems, key = { it.key }) { item ->
                    when (item) {
                        is ItemState.ChannelItemState -> with(factory) {
                            ChannelListItemContent(item, user, onChannelClick, onChannelLongClick)
                        }
                        is ItemState.SearchResultItemState -> SearchResultItem(item, user, onMessageClick)
                    }
                    with(factory) { ChannelListDividerItem() }
                }
            }
        }
    }
}

/** One channel: avatar, name and the last message. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelItem(
    channelItem: ItemState.ChannelItemState,
    currentUser: User?,
    onChannelClick: (Channel) -> Unit,
    onChannelLongClick: (Channel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val channel = channelItem.channel
    val last = channel.messages.lastOrNull { it.deletedAt == null }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(onClick = { onChannelClick(channel) }, onLongClick = { onChannelLongClick(channel) })
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChannelAvatar(channel = channel, user = currentUser, modifier = Modifier.size(ChatTheme.dimens.channelAvatarSize))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = ChatTheme.channelNameFormatter.formatChannelName(channel, currentUser),
                style = ChatTheme.typography.bodyBold,
                color = ChatTheme.colors.textHighEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val subtitle = when {
                channelItem.typingUsers.isNotEmpty() -> channelItem.typingUsers.joinToString { it.name.ifBlank { it.id } } + " typing"
                else -> last?.text.orEmpty()
            }
            Text(
                text = subtitle,
                style = ChatTheme.typography.footnote,
                color = ChatTheme.colors.textLowEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The trailing side shows only this read indicator, and only for the user's own last
        // message. The SDK's channel item also shows the last message time and an unread-count
        // badge.
        if (last != null && last.user.id == currentUser?.id) {
            ChatTheme.componentFactory.ChannelItemReadStatusIndicator(channel, last, currentUser, Modifier)
        }
    }
}

/** A message found by a search, with the channel it is in. */
@Composable
fun SearchResultItem(
    searchResultItemState: ItemState.SearchResultItemState,
    currentUser: User?,
    onSearchResultClick: (Message) -> Unit,
    modifier: Modifier = Modifier,
) {
    val message = searchResultItemState.message
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSearchResultClick(message) }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = searchResultItemState.channel?.let { ChatTheme.channelNameFormatter.formatChannelName(it, currentUser) }
                    ?: message.user.name.ifBlank { message.user.id },
                style = ChatTheme.typography.bodyBold,
                color = ChatTheme.colors.textHighEmphasis,
                maxLines = 1,
            )
            Text(text = message.text, style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis, maxLines = 1)
        }
        with(ChatTheme.componentFactory) { SearchResultItemTrailingContent(searchResultItemState) }
    }
}
