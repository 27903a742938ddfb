// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.viewmodel.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.feature.channel.attachments.ChannelAttachmentsViewEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** An attachment of the channel with the message it came with. */
data class ChannelAttachmentItem(
    val message: Message,
    val attachment: Attachment,
)

/** The attachments of the given types in one channel, newest first. */
class ChannelAttachmentsViewModel(
    chatClient: ChatClient,
    val cid: String,
    private val attachmentTypes: List<String>,
) : ViewModel() {

    /**
     * Nothing in this stub emits into this flow, so events never delivers anything.
     */
    private val mutableEvents = MutableSharedFlow<ChannelAttachmentsViewEvent>(extraBufferCapacity = 4)

    val events: SharedFlow<ChannelAttachmentsViewEvent> = mutableEvents.asSharedFlow()

    /**
     * Items come only from messages already held in chatClient.messages under this cid, so there
     * is no paging or loading from the server.
     */
    val items: StateFlow<List<ChannelAttachmentItem>> = chatClient.messages
        .map { all -> itemsOf(all[cid].orEmpty()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, itemsOf(chatClient.messages.value[cid].orEmpty()))

    private fun itemsOf(messages: List<Message>): List<ChannelAttachmentItem> = messages
        .filter { it.deletedAt == null }
        .sortedByDescending { it.createdAt }
        .flatMap { message ->
            message.attachments.filter { it.type in attachmentTypes }.map { ChannelAttachmentItem(message, it) }
        }
}

/** Makes the [ChannelAttachmentsViewModel] of the channel [channelId] for [attachmentTypes]. */
class ChannelAttachmentsViewModelFactory(
    private val channelId: String,
    private val attachmentTypes: List<String>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelAttachmentsViewModel::class.java) { "Can only create ChannelAttachmentsViewModel" }
        val cid = if (channelId.contains(':')) channelId else "messaging:$channelId"
        return ChannelAttachmentsViewModel(ChatClient.instance(), cid, attachmentTypes) as T
    }
}
