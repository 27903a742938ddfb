// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.channels

/** Which items the channel menu shows. */
data class ChannelOptionItemVisibility(
    val isViewInfoVisible: Boolean = true,
    val isLeaveChannelVisible: Boolean = true,
    val isMuteChannelVisible: Boolean = true,
    val showPinChannelItem: Boolean = true,
    val isArchiveChannelVisible: Boolean = false,
    val isDeleteChannelVisible: Boolean = true,
)
