// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.channels.actions

import io.getstream.chat.android.models.Channel

/** An action the user picked for a channel in the channel menu. */
sealed class ChannelAction {
    abstract val channel: Channel
}

data class ViewInfo(override val channel: Channel) : ChannelAction()
data class MuteChannel(override val channel: Channel) : ChannelAction()
data class UnmuteChannel(override val channel: Channel) : ChannelAction()
data class PinChannel(override val channel: Channel) : ChannelAction()
data class UnpinChannel(override val channel: Channel) : ChannelAction()
data class ArchiveChannel(override val channel: Channel) : ChannelAction()
data class UnarchiveChannel(override val channel: Channel) : ChannelAction()
data class LeaveGroup(override val channel: Channel) : ChannelAction()
data class DeleteConversation(override val channel: Channel) : ChannelAction()
data class Cancel(override val channel: Channel) : ChannelAction()
