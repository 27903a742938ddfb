// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.offline.plugin.factory

import android.content.Context
import io.getstream.chat.android.client.plugin.factory.PluginFactory

/** The offline plugin: this stand-in keeps all chat data in memory, so it only carries the context. */
class StreamOfflinePluginFactory(
    val appContext: Context,
) : PluginFactory
