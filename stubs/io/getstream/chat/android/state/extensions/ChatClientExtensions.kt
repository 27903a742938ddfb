// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.state.extensions

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.state.plugin.state.channel.ChannelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * The observable state of the channel [cid] (null while the channel is unknown); [messageLimit] caps the
 * messages it holds.
 */
fun ChatClient.watchChannelAsState(
    cid: String,
    messageLimit: Int,
    coroutineScope: CoroutineScope = scope,
): StateFlow<ChannelState?> {
    val fullCid = if (cid.contains(':')) cid else "messaging:$cid"
    return channels
        .combine(messages) { all, _ -> all[fullCid]?.let { ChannelState(this, fullCid, messageLimit, coroutineScope) } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, channels.value[fullCid]?.let { ChannelState(this, fullCid, messageLimit, coroutineScope) })
}
