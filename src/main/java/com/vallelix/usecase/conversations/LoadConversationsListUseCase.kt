/*
 * Fetches one page of conversations for the active user and stores them. The first page replaces
 * the local list, and later pages are appended after a given conversation. The date cursor is the
 * lastUpdated value of the locally stored conversation whose eid is lastItemEid, so that
 * conversation must already be saved. Before the responses are converted to domain models,
 * presence and DND state are saved for the other participant of each one-on-one conversation.
 */
package com.vallelix.usecase.conversations

import com.vallelix.api.webservice.ChatService
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.module.data.model.api.response.ConversationResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.service.Status
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.PresenceDndRepository
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class LoadConversationsListUseCase(
    private val chatService: ChatService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val presenceDndRepository: PresenceDndRepository
) {

    /**
     * Loads list of conversations for current active user.
     * If [lastItemEid] is `null` - conversations saved from scratch
     * else new conversations added to existing local storage
     *
     * @return `true` if there are elements to load, `false` if we get all data
     */
    suspend fun execute(networkEid: String, lastItemEid: String?): Boolean {
        val lastConversation = lastItemEid?.let { chatRepository.getChatByEidFlow(it)?.firstOrNull()?.toNullable() }

        val activeUser = userRepository.getActiveUserFlow().filterSome().first()

        val response = chatService.getConversations(
            networkEid = networkEid,
            dateBefore = lastConversation?.lastUpdated?.toLocalDateTime()?.toZonedIsoString(),
            limit = LIMIT)

        // Status is saved from the raw responses before mapping, since the models built below
        // don't carry it.
        response.embedded.conversations.forEach { savePresenceAndDndStatus(it, activeUser) }

        val conversationDomainModels = response.embedded.conversations.map { it.toModel(activeUser) }

        if (lastItemEid == null) {
            chatRepository.saveConversations(conversationDomainModels)
        } else {
            chatRepository.addConversations(conversationDomainModels)
        }

        // 20 conversations returns true and 19 returns false.
        return conversationDomainModels.size >= LIMIT
    }

    private fun savePresenceAndDndStatus(responseModel: ConversationResponse, activeUser: UserModel) {
        // Only ONE_ON_ONE conversations are handled. The participant is the first one whose eid
        // differs from the active user's, and the method returns if there is none.
        if (responseModel.conversationType != ConversationResponse.ConversationType.ONE_ON_ONE) return
        val participant = responseModel.embedded.participants.firstOrNull { it.eid != activeUser.eid } ?: return

        // Presence is saved only when the string is present and Status.fromString gives a non-null
        // value.
        participant.presenceStatus?.let { Status.fromString(it, null) }?.let {
            presenceDndRepository.saveUserPresence(participant.eid, it)
        }
        // DND is saved only when dndEnabled is present.
        participant.dnd?.dndEnabled?.let { presenceDndRepository.saveUserDnd(participant.eid, it) }
    }

    companion object {
        /**
         * This is the page size for conversations and the threshold for the "more to load" result.
         */
        private const val LIMIT = 20
    }
}
