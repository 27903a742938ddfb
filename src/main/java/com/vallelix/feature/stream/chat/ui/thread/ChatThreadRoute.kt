/*
 * Describes the two serializable routes for opening a chat thread as one closed set of types.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.serialization.Serializable

sealed class ChatThreadRoute {

    @Serializable
    data class ChatThread(
        val channelId: String,
        val messageId: String? = null,
        val parentMessageId: String? = null
    ): ChatThreadRoute()

    /**
     * Opens a thread from a list of user eids; isGroupChat is false unless set.
     */
    @Serializable
    data class ChatThreadByUsers(
        val userEids: List<String>,
        val isGroupChat: Boolean = false
    ): ChatThreadRoute()
}
