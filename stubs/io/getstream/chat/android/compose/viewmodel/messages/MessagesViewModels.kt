// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.Delete
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.common.state.messages.Pin
import io.getstream.chat.android.ui.common.state.messages.React
import io.getstream.chat.android.ui.common.state.messages.ThreadReply
import io.getstream.chat.android.ui.common.state.messages.list.DeletedMessageVisibility
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Date

/** The messages of one channel (or of one thread in it), kept up to date from the client. */
class MessageListViewModel(
    private val chatClient: ChatClient,
    val cid: String,
    private val messageId: String? = null,
    parentMessageId: String? = null,
    private val deletedMessageVisibility: DeletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
) : ViewModel() {

    var channel: Channel by mutableStateOf(chatClient.channels.value[cid] ?: Channel(id = cid.substringAfter(':'), type = cid.substringBefore(':')))
        private set

    var typingUsers: List<User> by mutableStateOf(emptyList())
        private set

    var messages: List<MessageItemState> by mutableStateOf(emptyList())
        private set

    var messageMode: MessageMode by mutableStateOf(MessageMode.Normal)
        private set

    var selectedMessage: Message? by mutableStateOf(null)
        private set

    /** The message to scroll to when the list opens. */
    val focusedMessageId: String? get() = messageId

    val user: User? get() = chatClient.getCurrentUser()

    val connectionState: ConnectionState get() = chatClient.clientState.connectionState.value

    private var parentId: String? = parentMessageId

    init {
        viewModelScope.launch {
            combine(chatClient.channels, chatClient.messages, chatClient.clientState.user) { channels, all, user ->
                Triple(channels[cid], all[cid].orEmpty(), user)
            }.collect { (found, list, user) ->
                if (found != null) channel = chatClient.withMessages(found)
                val parent = parentId?.let { id -> list.firstOrNull { it.id == id } }
                messageMode = if (parent != null) MessageMode.MessageThread(parent) else MessageMode.Normal
                messages = list
                    .filter { if (parent != null) it.id == parent.id || it.parentId == parent.id else it.parentId == null || it.showInChannel }
                    .filter { message ->
                        message.deletedAt == null || when (deletedMessageVisibility) {
                            DeletedMessageVisibility.ALWAYS_VISIBLE -> true
                            DeletedMessageVisibility.VISIBLE_FOR_CURRENT_USER -> message.user.id == user?.id
                            DeletedMessageVisibility.ALWAYS_HIDDEN -> false
                        }
                    }
                    .map { message -> itemOf(message, found, user) }
            }
        }
    }

    private fun itemOf(message: Message, channel: Channel?, user: User?): MessageItemState {
        val readBy: List<ChannelUserRead> = channel?.read.orEmpty().filter { read ->
            read.user.id != message.user.id && message.createdAt?.let { !read.lastRead.before(it) } == true
        }
        return MessageItemState(
            message = message,
            currentUser = user,
            isMine = message.user.id == user?.id,
            isMessageRead = readBy.isNotEmpty(),
            messageReadBy = readBy,
            isInThread = message.parentId != null,
        )
    }

    fun selectMessage(message: Message?) {
        selectedMessage = message
    }

    fun dismissAllMessageActions() {
        selectedMessage = null
    }

    fun openMessageThread(message: Message) {
        parentId = message.id
        messageMode = MessageMode.MessageThread(message)
        // In the SDK, opening a thread loads its replies from the server. This stub only narrows
        // the items it already holds to the parent and its replies.
        messages = messages.filter { it.message.id == message.id || it.message.parentId == message.id }
    }

    fun leaveThread() {
        parentId = null
        messageMode = MessageMode.Normal
    }

    /** Marks the channel as read by the current user up to now. */
    fun markLastMessageRead() {
        val user = chatClient.getCurrentUser() ?: return
        val found = chatClient.channels.value[cid] ?: return
        chatClient.putChannel(found.copy(read = found.read.filter { it.user.id != user.id } + ChannelUserRead(user = user, lastRead = Date())))
    }

    fun performMessageAction(messageAction: MessageAction) {
        selectedMessage = null
        // Only React, Delete, Pin and ThreadReply do anything in this stub. Every other action is
        // ignored, unlike the SDK, which handles actions such as Copy and Flag.
        when (messageAction) {
            is React -> {
                val own = messageAction.message.ownReactions.any { it.type == messageAction.reaction.type }
                if (own) {
                    chatClient.deleteReaction(messageAction.message.id, messageAction.reaction.type).enqueue()
                } else {
                    chatClient.sendReaction(messageAction.reaction).enqueue()
                }
            }
            is Delete -> chatClient.deleteMessage(messageAction.message.id).enqueue()
            is Pin -> if (messageAction.message.pinned) {
                chatClient.unpinMessage(messageAction.message).enqueue()
            } else {
                chatClient.pinMessage(messageAction.message).enqueue()
            }
            is ThreadReply -> openMessageThread(messageAction.message)
            else -> Unit
        }
    }
}

/** The text being written and the sending of messages to one channel (or thread). */
class MessageComposerViewModel(
    private val chatClient: ChatClient,
    val cid: String,
    parentMessageId: String? = null,
) : ViewModel() {

    /** The thread the composer writes into (its parent message id), or null for the channel. */
    private var parentId: String? = parentMessageId

    var input: String by mutableStateOf("")
        private set

    var isShowingCommands: Boolean by mutableStateOf(false)
        private set

    fun setMessageInput(value: String) {
        input = value
    }

    /** A new message with [text] for this channel (or thread). */
    fun buildNewMessage(text: String): Message = Message(cid = cid, text = text.trim(), parentId = parentId)

    /** Follows the message list into a thread and out of it. */
    fun setMessageMode(messageMode: MessageMode) {
        parentId = (messageMode as? MessageMode.MessageThread)?.parentMessage?.id
    }

    fun sendMessage(message: Message) {
        input = ""
        chatClient.sendMessage(cid.substringBefore(':'), cid.substringAfter(':'), message.copy(cid = cid)).enqueue()
    }

    fun toggleCommandsVisibility() {
        isShowingCommands = !isShowingCommands
    }

    fun dismissMessageActions() {
        isShowingCommands = false
    }
}

/** Whether the attachment picker is open. */
class AttachmentsPickerViewModel : ViewModel() {
    var isShowingAttachments: Boolean by mutableStateOf(false)
        private set

    fun changeAttachmentState(showAttachments: Boolean) {
        isShowingAttachments = showAttachments
    }
}

/** Makes the view models of the messages screen of one channel. */
class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val messageId: String? = null,
    private val parentMessageId: String? = null,
    private val autoTranslationEnabled: Boolean = false,
    private val deletedMessageVisibility: DeletedMessageVisibility = DeletedMessageVisibility.ALWAYS_VISIBLE,
    private val isComposerLinkPreviewEnabled: Boolean = false,
    private val isComposerDraftMessageEnabled: Boolean = false,
    private val chatClient: ChatClient = ChatClient.instance(),
) : ViewModelProvider.Factory {

    private val cid: String get() = if (channelId.contains(':')) channelId else "messaging:$channelId"

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // autoTranslationEnabled, isComposerLinkPreviewEnabled and isComposerDraftMessageEnabled
        // reach no view model in this stub. In the SDK they turn on translated message text,
        // composer link previews and drafts.
        MessageListViewModel::class.java -> MessageListViewModel(chatClient, cid, messageId, parentMessageId, deletedMessageVisibility)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(chatClient, cid, parentMessageId)
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel()
        else -> throw IllegalArgumentException("MessagesViewModelFactory can't create ${modelClass.name}")
    } as T
}
