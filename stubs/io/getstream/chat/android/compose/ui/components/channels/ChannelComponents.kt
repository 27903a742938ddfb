// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.channels

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.getstream.chat.android.client.extensions.isPinned
import io.getstream.chat.android.compose.state.channels.list.ChannelOptionState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.channels.actions.DeleteConversation
import io.getstream.chat.android.ui.common.state.channels.actions.LeaveGroup
import io.getstream.chat.android.ui.common.state.channels.actions.MuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.PinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnmuteChannel
import io.getstream.chat.android.ui.common.state.channels.actions.UnpinChannel
import io.getstream.chat.android.ui.common.state.channels.actions.ViewInfo

/** A check for a sent message, a double check (with [readCount] when shown) once it has been read. */
@Composable
fun MessageReadStatusIcon(
    message: Message,
    isMessageRead: Boolean,
    modifier: Modifier = Modifier,
    showReadCount: Boolean = false,
    readCount: Int = 0,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showReadCount && readCount > 1) {
            Text(text = readCount.toString(), style = ChatTheme.typography.footnote, color = ChatTheme.colors.primaryAccent)
        }
        Icon(
            painter = rememberVectorPainter(if (isMessageRead) Icons.Filled.Done else Icons.Filled.Check),
            contentDescription = null,
            tint = if (isMessageRead) ChatTheme.colors.primaryAccent else ChatTheme.colors.textLowEmphasis,
        )
    }
}

/** The items of the channel menu for [selectedChannel], as far as [ownCapabilities] and the theme allow. */
@Composable
fun buildDefaultChannelOptionsState(
    selectedChannel: Channel,
    isMuted: Boolean,
    ownCapabilities: Set<String>,
): List<ChannelOptionState> {
    val visible = ChatTheme.channelOptionsTheme.optionVisibility
    val colors = ChatTheme.colors
    val options = mutableListOf<ChannelOptionState>()
    fun add(title: String, icon: androidx.compose.ui.graphics.painter.Painter, danger: Boolean, action: io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction) {
        options += ChannelOptionState(
            title = title,
            titleColor = if (danger) colors.errorAccent else colors.textHighEmphasis,
            iconPainter = icon,
            iconColor = if (danger) colors.errorAccent else colors.textLowEmphasis,
            action = action,
        )
    }
    val info = rememberVectorPainter(Icons.Filled.Info)
    val bell = rememberVectorPainter(Icons.Filled.Notifications)
    val star = rememberVectorPainter(Icons.Filled.Star)
    val exit = rememberVectorPainter(Icons.Filled.ExitToApp)
    val delete = rememberVectorPainter(Icons.Filled.Delete)
    // The titles here are fixed English strings. The SDK takes them from its string resources.
    if (visible.isViewInfoVisible) add("View info", info, false, ViewInfo(selectedChannel))
    if (visible.isMuteChannelVisible && "mute-channel" in ownCapabilities) {
        if (isMuted) add("Unmute", bell, false, UnmuteChannel(selectedChannel)) else add("Mute", bell, false, MuteChannel(selectedChannel))
    }
    if (visible.showPinChannelItem) {
        if (selectedChannel.isPinned) add("Unpin", star, false, UnpinChannel(selectedChannel)) else add("Pin", star, false, PinChannel(selectedChannel))
    }
    if (visible.isLeaveChannelVisible && "leave-channel" in ownCapabilities) add("Leave", exit, false, LeaveGroup(selectedChannel))
    if (visible.isDeleteChannelVisible && "delete-channel" in ownCapabilities) add("Delete", delete, true, DeleteConversation(selectedChannel))
    // isArchiveChannelVisible is never read, so this list never holds an Archive or Unarchive
    // item. The SDK adds one when that flag is set.
    return options
}
