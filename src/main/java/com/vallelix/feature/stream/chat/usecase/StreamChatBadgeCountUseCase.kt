package com.vallelix.feature.stream.chat.usecase

import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Unread message count of the connected chat user; null while no user is connected.
 */
class StreamChatBadgeCountUseCase(
    private val chatClient: ChatClient
) {
    fun execute(): Flow<Int?> = chatClient.clientState.user.map { user -> user?.totalUnreadCount }
}
