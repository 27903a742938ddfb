// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.model

/** How online state is shown, for the current user and for others. */
data class UserPresence(
    val currentUser: DisplayOptions = DisplayOptions(),
    val otherUsers: DisplayOptions = DisplayOptions(),
) {
    data class DisplayOptions(
        val showOnlineIndicator: Boolean = true,
        val countAsOnlineMember: Boolean = true,
    )
}
