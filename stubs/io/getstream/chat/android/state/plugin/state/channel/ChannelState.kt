// Stand-in for the chat SDK (not served by the registry): written from the app's callers.
package io.getstream.chat.android.state.plugin.state.channel

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The observable state of one channel of a [ChatClient]. */
class ChannelState internal constructor(
    client: ChatClient,
    val cid: String,
    messageLimit: Int,
    scope: CoroutineScope,
) {
    val channelData: StateFlow<Channel?> = client.channels
        .map { it[cid]?.let(client::withMessages) }
        .stateIn(scope, SharingStarted.Eagerly, client.channels.value[cid]?.let(client::withMessages))

    val members: StateFlow<List<Member>> = client.channels
        .map { it[cid]?.members.orEmpty() }
        .stateIn(scope, SharingStarted.Eagerly, client.channels.value[cid]?.members.orEmpty())

    /**
     * Keeps only the last messageLimit messages; in the SDK that limit sizes the first query and
     * messages loaded later stay too.
     */
    val messages: StateFlow<List<Message>> = client.messages
        .map { it[cid].orEmpty().takeLast(messageLimit) }
        .stateIn(scope, SharingStarted.Eagerly, client.messages.value[cid].orEmpty().takeLast(messageLimit))
}
