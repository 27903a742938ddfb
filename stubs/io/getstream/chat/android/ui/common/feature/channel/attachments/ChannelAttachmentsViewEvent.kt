// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.feature.channel.attachments

/** One-off events of the channel attachments screens. */
sealed interface ChannelAttachmentsViewEvent {
    data class LoadMoreError(val message: String? = null) : ChannelAttachmentsViewEvent
}
