/*
 * Leaves a chat conversation by looking it up in the chat repository, telling the server only when
 * it is not a local-only conversation, and then removing it from the repository.
 */
package com.vallelix.usecase.conversations

import com.vallelix.api.webservice.ChatService
import com.vallelix.extensions.filterSome
import com.vallelix.storage.repository.ChatRepository
import kotlinx.coroutines.flow.firstOrNull

class LeaveConversationUseCase(
    private val chatService: ChatService,
    private val chatRepository: ChatRepository,
) {

    suspend fun execute(
        networkEid: String,
        conversationEid: String,
    ) {
        // If the filtered flow completes without a value, the method returns without calling the
        // server or removing anything.
        val chatModel = chatRepository.getChatByEidFlow(conversationEid).filterSome().firstOrNull() ?: return

        // a conversation that exists only locally has nothing to leave on the server
        if (!chatModel.isNewLocalConversation) {
            chatService.leaveConversation(networkEid, conversationEid)
        }

        chatRepository.removeConversation(conversationEid)
    }
}
