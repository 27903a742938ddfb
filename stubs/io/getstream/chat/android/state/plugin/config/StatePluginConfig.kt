// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.state.plugin.config

/** Settings of the state plugin. */
data class StatePluginConfig(
    val backgroundSyncEnabled: Boolean = true,
    val userPresence: Boolean = true,
)
