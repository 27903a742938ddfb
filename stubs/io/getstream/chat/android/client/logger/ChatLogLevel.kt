// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.logger

/** How much the client logs. */
enum class ChatLogLevel {
    ALL,
    DEBUG,
    WARN,
    ERROR,
    NOTHING,
}
