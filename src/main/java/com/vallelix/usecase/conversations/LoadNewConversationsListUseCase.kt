/*
 * Fetches up to ten conversations from the chat service that changed after the lastUpdated time of
 * the first stored conversation, converts them for the active user and adds them to the chat
 * repository.
 */
package com.vallelix.usecase.conversations

import com.vallelix.api.webservice.ChatService
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class LoadNewConversationsListUseCase(
    private val chatService: ChatService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) {
    suspend fun execute(networkEid: String) {
        // If the first emitted list is empty, or the flow emits nothing, the method returns
        // without calling the service.
        val lastItem = chatRepository.conversationsFlow.firstOrNull()?.firstOrNull() ?: return
        val user = userRepository.activeUserFlow.filterSome().first()

        val response = chatService.getConversations(
            networkEid,
            dateAfter = lastItem.lastUpdated.toLocalDateTime()?.toZonedIsoString(),
            limit = LIMIT
        )

        response.embedded.conversations.map {
            it.toModel(user)
        }.also {
            chatRepository.addConversations(it)
        }
    }

    companion object {
        private const val LIMIT = 10
    }
}
