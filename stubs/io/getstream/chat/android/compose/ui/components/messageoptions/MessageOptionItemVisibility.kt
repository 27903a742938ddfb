// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.ui.components.messageoptions

/** Which items the message menu shows. */
data class MessageOptionItemVisibility(
    val isReplyVisible: Boolean = true,
    val isThreadReplyVisible: Boolean = true,
    val isCopyTextVisible: Boolean = true,
    val isEditMessageVisible: Boolean = true,
    val isPinMessageVisible: Boolean = true,
    val isDeleteMessageVisible: Boolean = true,
)
