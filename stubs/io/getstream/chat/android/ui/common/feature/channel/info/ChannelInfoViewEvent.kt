// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.feature.channel.info

/** One-off events of the channel info screen: navigation, failed actions, dialogs. */
sealed interface ChannelInfoViewEvent {
    sealed interface Navigation : ChannelInfoViewEvent
    sealed interface Error : ChannelInfoViewEvent
    sealed interface Modal : ChannelInfoViewEvent

    data class NavigateToChannel(val cid: String) : Navigation
    data object NavigateToPinnedMessages : Navigation
    data object NavigateToMediaAttachments : Navigation
    data object NavigateToFilesAttachments : Navigation
    data object NavigateUp : Navigation
    data class NavigateToDraftChannel(val memberId: String) : Navigation

    data object RenameChannelError : Error
    data object MuteChannelError : Error
    data object UnmuteChannelError : Error
    data object HideChannelError : Error
    data object UnhideChannelError : Error
    data object LeaveChannelError : Error
    data object DeleteChannelError : Error
    data object RemoveMemberError : Error
    data object BanMemberError : Error
    data object UnbanMemberError : Error
}
