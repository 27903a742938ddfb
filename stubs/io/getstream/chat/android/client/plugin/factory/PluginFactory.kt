// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.client.plugin.factory

/** A plugin the client is built with (offline storage, state). */
interface PluginFactory
