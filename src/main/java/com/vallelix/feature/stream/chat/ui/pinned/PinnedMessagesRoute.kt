/*
 * Serializable navigation destination carrying the id of the channel to show.
 */
package com.vallelix.feature.stream.chat.ui.pinned

import kotlinx.serialization.Serializable

sealed class PinnedMessagesRoute {
    @Serializable
    data class PinnedMessages(val channelId: String) : PinnedMessagesRoute()
}
