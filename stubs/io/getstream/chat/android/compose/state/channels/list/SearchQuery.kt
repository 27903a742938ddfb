// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.compose.state.channels.list

/** What the channel list searches for: nothing, channels by name, or messages by text. */
sealed class SearchQuery {
    abstract val query: String

    data object Empty : SearchQuery() {
        override val query: String = ""
    }

    data class Channels(override val query: String) : SearchQuery()

    data class Messages(override val query: String) : SearchQuery()
}
