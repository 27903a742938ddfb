// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.channels.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.state.channels.list.ChannelOptionState
import io.getstream.chat.android.compose.ui.components.channels.buildDefaultChannelOptionsState
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction

/** The menu of a selected channel: its name and the [channelOptions] to pick from. */
@Composable
fun SelectedChannelMenu(
    selectedChannel: Channel,
    isMuted: Boolean,
    currentUser: User?,
    onChannelOptionClick: (ChannelAction) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    channelOptions: List<ChannelOptionState> = buildDefaultChannelOptionsState(selectedChannel, isMuted, selectedChannel.ownCapabilities),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ChatTheme.colors.barsBackground, ChatTheme.shapes.bottomSheet)
            .padding(vertical = 8.dp),
    ) {
        // Tapping the title is the only way this stub calls onDismiss. The SDK's menu also
        // dismisses on a tap outside it and on back press, and it shows the channel's members,
        // which this stub omits.
        Text(
            text = ChatTheme.channelNameFormatter.formatChannelName(selectedChannel, currentUser),
            style = ChatTheme.typography.title3Bold,
            color = ChatTheme.colors.textHighEmphasis,
            modifier = Modifier
                .padding(16.dp)
                .clickable(onClick = onDismiss),
        )
        channelOptions.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onChannelOptionClick(option.action) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painter = option.iconPainter, contentDescription = null, tint = option.iconColor, modifier = Modifier.size(24.dp))
                Text(text = option.title, style = ChatTheme.typography.bodyBold, color = option.titleColor)
            }
        }
    }
}
