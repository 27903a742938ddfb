// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.messages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.getstream.chat.android.compose.state.reactionoptions.ReactionOptionItemState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.MessageReactionListParams
import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.compose.viewmodel.messages.MessagesViewModelFactory
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.ReactionGroup
import io.getstream.chat.android.models.ReactionSorting
import io.getstream.chat.android.models.ReactionSortingByLastReactionAt
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Pin
import io.getstream.chat.android.ui.common.state.messages.ThreadReply

/**
 * The messages screen of a channel: the header, the messages (long-press one to react) and
 * [bottomBarContent] (usually the composer).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessagesScreen(
    viewModelFactory: MessagesViewModelFactory,
    modifier: Modifier = Modifier,
    reactionSorting: ReactionSorting = ReactionSortingByLastReactionAt,
    showHeader: Boolean = true,
    onBackPressed: () -> Unit = {},
    onHeaderTitleClick: (Channel) -> Unit = {},
    onChannelAvatarClick: (() -> Unit)? = null,
    onMessageLinkClick: ((Message, String) -> Unit)? = null,
    onUserMentionClick: (io.getstream.chat.android.models.User) -> Unit = {},
    bottomBarContent: @Composable () -> Unit = {},
) {
    val listViewModel: MessageListViewModel = viewModel(factory = viewModelFactory)
    val composerViewModel: MessageComposerViewModel = viewModel(factory = viewModelFactory)
    val factory = ChatTheme.componentFactory
    val currentUser = listViewModel.user
    val reactionIcons = ChatTheme.reactionIconFactory.createReactionIcons()

    val back = {
        when {
            listViewModel.selectedMessage != null -> listViewModel.dismissAllMessageActions()
            listViewModel.messageMode is MessageMode.MessageThread -> listViewModel.leaveThread()
            else -> onBackPressed()
        }
    }
    BackHandler(onBack = back)
    LaunchedEffect(listViewModel.messages.size) { listViewModel.markLastMessageRead() }
    LaunchedEffect(listViewModel.messageMode) { composerViewModel.setMessageMode(listViewModel.messageMode) }

    Column(modifier = modifier.fillMaxSize().background(ChatTheme.colors.appBackground)) {
        if (showHeader) {
            factory.MessageListHeader(
                Modifier.fillMaxWidth(),
                listViewModel.channel,
                currentUser,
                listViewModel.connectionState,
                if (ChatTheme.showTypingIndicator) listViewModel.typingUsers else emptyList(),
                listViewModel.messageMode,
                back,
                onHeaderTitleClick,
                onChannelAvatarClick,
            )
        }
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Nothing loads older messages when the list reaches its top. The SDK's message list
            // requests them on that scroll.
            items(listViewModel.messages.asReversed(), key = { it.message.id }) { item ->
                val message = item.message
                val theme = if (item.isMine) ChatTheme.ownMessageTheme else ChatTheme.otherMessageTheme
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalAlignment = if (item.isMine) Alignment.End else Alignment.Start,
                ) {
                    Box(
                        modifier = Modifier
                            .background(theme.messageBubbleColor, if (item.isMine) ChatTheme.shapes.myMessageBubble else ChatTheme.shapes.otherMessageBubble)
                            .combinedClickable(onClick = {}, onLongClick = { listViewModel.selectMessage(message) }),
                    ) {
                        factory.MessageTextContent(
                            message,
                            currentUser,
                            { listViewModel.selectMessage(it) },
                            onMessageLinkClick,
                            onUserMentionClick,
                        )
                    }
                    val groups = message.reactionCounts.map { (type, count) ->
                        ReactionGroup(type, count, lastReactionAt = message.latestReactions.filter { it.type == type }.mapNotNull { it.createdAt }.maxOrNull())
                    }.sortedWith(reactionSorting)
                    val reactions = groups.mapNotNull { group ->
                        reactionIcons[group.type]?.let { ReactionOptionItemState(it.painter, group.type) }
                    }
                    if (reactions.isNotEmpty()) {
                        factory.MessageReactionList(
                            MessageReactionListParams(message = message, reactions = reactions, onClick = { listViewModel.selectMessage(it) }),
                        )
                    }
                    factory.MessageFooterContent(item)
                    // The reactions and options of the selected message are drawn inline under it.
                    // The SDK shows them in an overlay menu above the list. The show-more callback
                    // passed below is empty, where the SDK opens its full reaction picker.
                    if (listViewModel.selectedMessage?.id == message.id && ChatTheme.reactionOptionsTheme.areReactionOptionsVisible) {
                        factory.ReactionMenuOptions(
                            Modifier,
                            message,
                            reactionIcons,
                            { listViewModel.performMessageAction(it) },
                            {},
                            0,
                        )
                    }
                    if (listViewModel.selectedMessage?.id == message.id) {
                        // Only thread reply, pin and delete are offered. The SDK's menu also has
                        // reply, copy, edit and others, and isReplyVisible, isCopyTextVisible and
                        // isEditMessageVisible are not read anywhere in this stub.
                        MessageOptions(message, item.isMine, listViewModel.messageMode is MessageMode.Normal) {
                            listViewModel.performMessageAction(it)
                        }
                    }
                }
            }
        }
        bottomBarContent()
    }
}

/** The options of a selected message that the list acts on: open its thread, pin or unpin it, delete an own one. */
@Composable
private fun MessageOptions(message: Message, isMine: Boolean, canOpenThread: Boolean, onMessageAction: (MessageAction) -> Unit) {
    val visibility = ChatTheme.messageOptionsTheme.optionVisibility
    val options = listOfNotNull(
        ("Thread reply" to ThreadReply(message)).takeIf { visibility.isThreadReplyVisible && canOpenThread && message.parentId == null },
        ((if (message.pinned) "Unpin" else "Pin") to Pin(message)).takeIf { visibility.isPinMessageVisible },
        ("Delete" to Delete(message)).takeIf { visibility.isDeleteMessageVisible && isMine },
    )
    Column(modifier = Modifier.background(ChatTheme.colors.barsBackground)) {
        options.forEach { (title, action) ->
            Text(
                text = title,
                style = ChatTheme.typography.body,
                color = ChatTheme.colors.textHighEmphasis,
                modifier = Modifier.clickable { onMessageAction(action) }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
