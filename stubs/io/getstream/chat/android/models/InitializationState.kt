// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.models

/** How far the client has come in setting up a user. */
enum class InitializationState {
    NOT_INITIALIZED,
    INITIALIZING,
    COMPLETE,
}
