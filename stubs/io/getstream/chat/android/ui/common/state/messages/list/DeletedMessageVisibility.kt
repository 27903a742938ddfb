// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.ui.common.state.messages.list

/** Which deleted messages the list keeps showing. */
enum class DeletedMessageVisibility {
    ALWAYS_HIDDEN,
    VISIBLE_FOR_CURRENT_USER,
    ALWAYS_VISIBLE,
}
