// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** What a successful connect returns: the connected user and the connection's id. */
data class ConnectionData(
    val user: User,
    val connectionId: String,
)
