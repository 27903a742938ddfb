// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.state.channels.list

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.getstream.chat.android.ui.common.state.channels.actions.ChannelAction

/** An item of the channel menu. */
data class ChannelOptionState(
    val title: String,
    val titleColor: Color,
    val iconPainter: Painter,
    val iconColor: Color,
    val action: ChannelAction,
)
