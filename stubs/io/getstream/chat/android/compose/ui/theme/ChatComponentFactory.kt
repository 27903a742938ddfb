// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.ui.channels.info.SelectedChannelMenu
import io.getstream.chat.android.compose.ui.channels.list.ChannelItem
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.compose.ui.components.avatar.ChannelAvatar
import io.getstream.chat.android.compose.ui.components.avatar.DefaultOnlineIndicator
import io.getstream.chat.android.compose.state.OnlineIndicatorAlignment
import io.getstream.chat.android.compose.ui.components.channels.MessageReadStatusIcon
import io.getstream.chat.android.compose.ui.components.channels.buildDefaultChannelOptionsState
import io.getstream.chat.android.compose.ui.components.messages.MessageReactions
import io.getstream.chat.android.compose.ui.components.reactionoptions.ReactionOptions
import io.getstream.chat.android.compose.ui.util.ReactionIcon
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.utils.extensions.initials
import java.text.DateFormat

/**
 * The building blocks of the chat screens. Every slot has a plain default; an app overrides the slots it
 * wants to look different and may call the default through super.
 */
@Suppress("TooManyFunctions", "ComposableNaming")
interface ChatComponentFactory {

    @Composable
    fun MessageListHeader(
        modifier: Modifier,
        channel: Channel,
        currentUser: User?,
        connectionState: ConnectionState,
        typingUsers: List<User>,
        messageMode: MessageMode,
        onBackPressed: () -> Unit,
        onHeaderTitleClick: (Channel) -> Unit,
        onChannelCallButtonClick: (() -> Unit)?,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(ChatTheme.colors.barsBackground)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MessageListHeaderLeadingContent(onBackPressed)
            MessageListHeaderCenterContent(
                Modifier.weight(1f),
                channel,
                currentUser,
                connectionState,
                typingUsers,
                messageMode,
                onHeaderTitleClick,
            )
            ChannelAvatar(channel = channel, user = currentUser, modifier = Modifier.size(ChatTheme.dimens.channelAvatarSize))
        }
    }

    @Composable
    fun RowScope.MessageListHeaderLeadingContent(onBackPressed: () -> Unit) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = ChatTheme.colors.textHighEmphasis)
        }
    }

    @Composable
    fun RowScope.MessageListHeaderCenterContent(
        modifier: Modifier,
        channel: Channel,
        currentUser: User?,
        connectionState: ConnectionState,
        typingUsers: List<User>,
        messageMode: MessageMode,
        onHeaderTitleClick: ((Channel) -> Unit)?,
    ) {
        val click = if (onHeaderTitleClick != null) Modifier.clickable { onHeaderTitleClick(channel) } else Modifier
        Column(modifier = modifier.then(click), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = ChatTheme.channelNameFormatter.formatChannelName(channel, currentUser),
                style = ChatTheme.typography.title3Bold,
                color = ChatTheme.colors.textHighEmphasis,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val subtitle = when {
                // Any state other than Connected shows the fixed text "Offline" here, while the
                // SDK's header shows a network loading indicator while it is connecting.
                connectionState != ConnectionState.Connected -> "Offline"
                typingUsers.isNotEmpty() -> typingUsers.joinToString { it.name.ifBlank { it.id } } + " typing"
                else -> "${channel.members.size} members"
            }
            Text(text = subtitle, style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis)
        }
    }

    @Composable
    fun MessageTextContent(
        message: Message,
        currentUser: User?,
        onLongItemClick: (Message) -> Unit,
        onLinkClick: ((Message, String) -> Unit)?,
        onUserMentionClick: (User) -> Unit,
    ) {
        // onLongItemClick, onLinkClick and onUserMentionClick are ignored, so the text is plain.
        // In the SDK's message text, links and user mentions are clickable and a long press
        // reaches onLongItemClick.
        val theme = if (message.user.id == currentUser?.id) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
        Text(
            text = message.text,
            style = theme.textStyle,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
    }

    @Composable
    fun MessageFooterContent(messageItem: MessageItemState) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            if (!messageItem.isMine) {
                Text(
                    text = messageItem.message.user.name.ifBlank { messageItem.message.user.id },
                    style = ChatTheme.typography.footnote,
                    color = ChatTheme.colors.textLowEmphasis,
                )
            }
            messageItem.message.createdAt?.let {
                Text(
                    text = DateFormat.getTimeInstance(DateFormat.SHORT).format(it),
                    style = ChatTheme.typography.footnote,
                    color = ChatTheme.colors.textLowEmphasis,
                )
            }
            if (messageItem.isMine && ChatTheme.showReadIndicator) {
                MessageFooterStatusIndicator(MessageFooterStatusIndicatorParams(messageItem))
            }
        }
    }

    @Composable
    fun MessageFooterStatusIndicator(params: MessageFooterStatusIndicatorParams) {
        MessageReadStatusIcon(
            message = params.messageItem.message,
            isMessageRead = params.messageItem.isMessageRead,
            modifier = params.modifier.size(16.dp),
            showReadCount = true,
            readCount = params.messageItem.messageReadBy.size,
        )
    }

    @Composable
    fun ChannelItemReadStatusIndicator(
        channel: Channel,
        message: Message,
        currentUser: User?,
        modifier: Modifier,
    ) {
        val read = channel.read.any { it.user.id != currentUser?.id && (message.createdAt?.let { at -> !it.lastRead.before(at) } ?: false) }
        MessageReadStatusIcon(message = message, isMessageRead = read, modifier = modifier.size(16.dp))
    }

    @Composable
    fun MessageReactionList(params: MessageReactionListParams) {
        val click = params.onClick
        MessageReactions(
            reactions = params.reactions,
            modifier = if (click != null) params.modifier.clickable { click(params.message) } else params.modifier,
        )
    }

    @Composable
    fun ChannelMediaAttachmentsTopBar(gridState: LazyGridState, onNavigationIconClick: () -> Unit) {
        SimpleTopBar(title = "Photos & videos", onNavigationIconClick = onNavigationIconClick)
    }

    @Composable
    fun RowScope.MessageComposerMentionSuggestionItemCenterContent(user: User) {
        Text(
            text = user.name.ifEmpty { user.id },
            modifier = Modifier.weight(1f),
            style = ChatTheme.typography.bodyBold,
            color = ChatTheme.colors.textHighEmphasis,
            maxLines = 1,
        )
    }

    @Composable
    fun ChannelFilesAttachmentsTopBar(listState: LazyListState, onNavigationIconClick: () -> Unit) {
        SimpleTopBar(title = "Files", onNavigationIconClick = onNavigationIconClick)
    }

    @Composable
    fun ChannelMenu(
        modifier: Modifier,
        channel: Channel,
        isMuted: Boolean,
        currentUser: User?,
        onChannelOptionClick: (ChannelAction) -> Unit,
        onDismiss: () -> Unit,
    ) {
        SelectedChannelMenu(
            selectedChannel = channel,
            isMuted = isMuted,
            currentUser = currentUser,
            onChannelOptionClick = onChannelOptionClick,
            onDismiss = onDismiss,
            modifier = modifier,
            channelOptions = buildDefaultChannelOptionsState(channel, isMuted, channel.ownCapabilities),
        )
    }

    @Composable
    fun ChannelListEmptyContent(modifier: Modifier) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Text(text = "No chats yet", style = ChatTheme.typography.body, color = ChatTheme.colors.textLowEmphasis)
        }
    }

    @Composable
    fun LazyItemScope.ChannelListItemContent(
        channelItem: ItemState.ChannelItemState,
        currentUser: User?,
        onChannelClick: (Channel) -> Unit,
        onChannelLongClick: (Channel) -> Unit,
    ) {
        ChannelItem(
            channelItem = channelItem,
            currentUser = currentUser,
            onChannelClick = onChannelClick,
            onChannelLongClick = onChannelLongClick,
        )
    }

    @Composable
    fun ChannelListSearchInput(
        modifier: Modifier,
        searchQuery: String,
        onSearchQueryChange: (String) -> Unit,
        onHeaderAction: () -> Unit = {},
    ) {
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchQueryChange,
            modifier = modifier,
            singleLine = true,
            placeholder = { Text("Search") },
        )
    }

    @Composable
    fun BoxScope.ChannelListHelperContent() = Unit

    @Composable
    fun LazyItemScope.ChannelListLoadingMoreItemContent() {
        Box(modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        }
    }

    @Composable
    fun LazyItemScope.ChannelListDividerItem() {
        HorizontalDivider(color = ChatTheme.colors.borders)
    }

    @Composable
    fun RowScope.SearchResultItemTrailingContent(itemState: ItemState.SearchResultItemState) {
        itemState.message.createdAt?.let {
            Text(
                text = DateFormat.getDateInstance(DateFormat.SHORT).format(it),
                style = ChatTheme.typography.footnote,
                color = ChatTheme.colors.textLowEmphasis,
            )
        }
    }

    @Composable
    fun ChannelInfoMemberInfoModalSheetTopBar(member: Member) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = member.user.name.ifBlank { member.user.id }, style = ChatTheme.typography.title3Bold, color = ChatTheme.colors.textHighEmphasis)
            UserAvatar(
                modifier = Modifier.padding(top = 8.dp).size(72.dp),
                user = member.user,
                textStyle = ChatTheme.typography.title3Bold,
                showOnlineIndicator = true,
                onlineIndicator = { DefaultOnlineIndicator(OnlineIndicatorAlignment.TopEnd) },
                onClick = null,
            )
        }
    }

    @Composable
    fun ChannelInfoSeparatorItem(scope: LazyItemScope) {
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp).background(ChatTheme.colors.borders))
    }

    @Composable
    fun DirectChannelInfoAvatarContainer(user: User) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            UserAvatar(
                modifier = Modifier.size(72.dp),
                user = user,
                textStyle = ChatTheme.typography.title3Bold,
                showOnlineIndicator = true,
                onlineIndicator = { DefaultOnlineIndicator(OnlineIndicatorAlignment.TopEnd) },
                onClick = null,
            )
            Text(text = user.name.ifBlank { user.id }, style = ChatTheme.typography.title3Bold, color = ChatTheme.colors.textHighEmphasis)
        }
    }

    @Composable
    fun LazyItemScope.GroupChannelInfoMemberItem(
        currentUser: User?,
        member: Member,
        isOwner: Boolean,
        onClick: (() -> Unit)?,
    ) {
        val click = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        Row(
            modifier = click.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(
                modifier = Modifier.size(ChatTheme.dimens.channelAvatarSize),
                user = member.user,
                textStyle = ChatTheme.typography.bodyBold,
                showOnlineIndicator = true,
                onlineIndicator = { DefaultOnlineIndicator(OnlineIndicatorAlignment.TopEnd) },
                onClick = null,
            )
            Text(
                text = member.user.name.ifBlank { member.user.id },
                modifier = Modifier.weight(1f),
                style = ChatTheme.typography.bodyBold,
                color = ChatTheme.colors.textHighEmphasis,
            )
            if (isOwner) Text(text = "Owner", style = ChatTheme.typography.footnote, color = ChatTheme.colors.textLowEmphasis)
        }
    }

    @Composable
    fun UserAvatar(
        modifier: Modifier,
        user: User,
        textStyle: TextStyle,
        showOnlineIndicator: Boolean,
        onlineIndicator: @Composable BoxScope.() -> Unit,
        onClick: (() -> Unit)? = null,
    ) {
        Box(modifier = modifier) {
            Avatar(
                imageUrl = user.image,
                initials = user.initials,
                modifier = Modifier.fillMaxSize(),
                textStyle = textStyle,
                onClick = onClick,
            )
            if (showOnlineIndicator && user.online) onlineIndicator()
        }
    }

    @Composable
    fun ReactionMenuOptions(
        modifier: Modifier,
        message: Message,
        reactionTypes: Map<String, ReactionIcon>,
        onMessageAction: (MessageAction) -> Unit,
        onShowMoreReactionsSelected: () -> Unit,
        showMoreReactionsIcon: Int,
    ) {
        ReactionOptions(
            ownReactions = message.ownReactions,
            onReactionOptionSelected = { option ->
                onMessageAction(React(Reaction(messageId = message.id, type = option.type, emojiCode = option.emojiCode), message))
            },
            onShowMoreReactionsSelected = onShowMoreReactionsSelected,
            modifier = modifier,
            reactionTypes = reactionTypes,
            showMoreReactionsIcon = showMoreReactionsIcon,
        )
    }

    @Composable
    fun ChannelMediaAttachmentsLoadingIndicator(modifier: Modifier) {
        LoadingIndicator(modifier)
    }

    @Composable
    fun ChannelMediaAttachmentsEmptyContent(modifier: Modifier) {
        CenteredText(modifier, "No photos or videos")
    }

    @Composable
    fun ChannelMediaAttachmentsErrorContent(modifier: Modifier) {
        CenteredText(modifier, "Could not load the photos and videos")
    }

    @Composable
    fun BoxScope.ChannelMediaAttachmentsFloatingHeader(modifier: Modifier, label: String) {
        Text(
            text = label,
            modifier = modifier.background(ChatTheme.colors.overlay).padding(horizontal = 8.dp, vertical = 2.dp),
            style = ChatTheme.typography.footnoteBold,
            color = ChatTheme.colors.textHighEmphasisInverse,
        )
    }

    @Composable
    fun ChannelFilesAttachmentsLoadingIndicator(modifier: Modifier) {
        LoadingIndicator(modifier)
    }

    @Composable
    fun ChannelFilesAttachmentsEmptyContent(modifier: Modifier) {
        CenteredText(modifier, "No files")
    }

    @Composable
    fun ChannelFilesAttachmentsErrorContent(modifier: Modifier) {
        CenteredText(modifier, "Could not load the files")
    }

    @Composable
    fun LazyItemScope.ChannelFilesAttachmentsHeaderItem(modifier: Modifier, label: String) {
        Text(
            text = label,
            modifier = modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground).padding(8.dp),
            style = ChatTheme.typography.footnoteBold,
            color = ChatTheme.colors.textLowEmphasis,
        )
    }

    @Composable
    fun LazyItemScope.ChannelFilesAttachmentsItemDivider(modifier: Modifier, index: Int) {
        HorizontalDivider(modifier = modifier, color = ChatTheme.colors.borders)
    }

    @Composable
    fun LazyItemScope.ChannelFilesAttachmentsLoadingItem(modifier: Modifier) {
        LoadingIndicator(modifier.fillMaxWidth().padding(8.dp))
    }

    @Composable
    fun PinnedMessageListItemDivider() {
        HorizontalDivider(color = ChatTheme.colors.borders)
    }

    @Composable
    fun PinnedMessageListLoadingMoreContent() {
        LoadingIndicator(Modifier.fillMaxWidth().padding(8.dp))
    }

    @Composable
    fun PinnedMessageListItemTrailingContent(scope: RowScope, message: Message) {
        message.pinnedAt?.let {
            Text(
                text = DateFormat.getDateInstance(DateFormat.SHORT).format(it),
                style = ChatTheme.typography.footnote,
                color = ChatTheme.colors.textLowEmphasis,
            )
        }
    }
}

/** The factory with every default slot. */
object DefaultChatComponentFactory : ChatComponentFactory

@Composable
private fun SimpleTopBar(title: String, onNavigationIconClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(ChatTheme.colors.barsBackground).padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onNavigationIconClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = ChatTheme.colors.textHighEmphasis)
        }
        Text(text = title, style = ChatTheme.typography.title3Bold, color = ChatTheme.colors.textHighEmphasis)
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ChatTheme.colors.primaryAccent)
    }
}

@Composable
private fun CenteredText(modifier: Modifier, text: String) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = text, style = ChatTheme.typography.body, color = ChatTheme.colors.textLowEmphasis)
    }
}
