/*
 * Marks a conversation read on the chat service and then in the local repository, so if the
 * service call throws, the local update is skipped.
 */
package com.vallelix.usecase.conversations

import com.vallelix.api.webservice.ChatService
import com.vallelix.storage.repository.ChatRepository

class MarkConversationAsReadUseCase(private val chatService: ChatService, private val chatRepository: ChatRepository) {
    suspend fun execute(networkEid: String, conversationEid: String) {
        chatService.markAsRead(networkEid, conversationEid)
        chatRepository.markAsRead(conversationEid)
    }
}
