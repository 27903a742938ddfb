// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.state.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig

/** The state plugin: the client's in-memory state serves the observable channel state. */
class StreamStatePluginFactory(
    val config: StatePluginConfig,
    val appContext: Context,
) : PluginFactory
