// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.channel.info

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member

/** What the channel info screen shows. */
sealed interface ChannelInfoViewState {
    data object Loading : ChannelInfoViewState

    data class Content(
        val channel: Channel,
        val members: List<Member> = emptyList(),
        val options: List<Option> = emptyList(),
    ) : ChannelInfoViewState {

        /** A row of the screen. */
        sealed interface Option {
            data class MuteChannel(val isMuted: Boolean) : Option
            data class HideChannel(val isHidden: Boolean) : Option
            data object PinnedMessages : Option
            data object MediaAttachments : Option
            data object FilesAttachments : Option
            data object LeaveChannel : Option
            data object DeleteChannel : Option
        }
    }
}
