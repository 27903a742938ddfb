/*
 * Builds new conversations and saves them through the chat repository. One-on-one conversations
 * are created only on the device, with a generated id and the new-local flag set. Group
 * conversations are first created through the chat service and take the id it returns. Both paths
 * look each user up in the local user repository first and fetch it within the given network only
 * when no local copy exists.
 */
package com.vallelix.feature.conversations.usecases

import com.vallelix.api.webservice.ChatService
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.request.AddParticipantsRequest
import com.vallelix.module.data.model.api.response.ApiObjectResponse
import com.vallelix.module.data.model.domain.ConversationModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.usecase.GetUserUseCaseCo
import kotlinx.coroutines.flow.first
import java.time.ZonedDateTime
import java.util.UUID

class StartNewConversationUseCase(
    private val chatService: ChatService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository,
    private val getUserUseCaseCo: GetUserUseCaseCo,
) {
    suspend fun createNewOneOnOneConversation(networkEid: String, otherUserEid: String): ConversationModel {
        val timeNow = ZonedDateTime.now()
        // Waits for the first value in which an active user is present, so the call suspends until
        // one exists.
        val activeUser = userRepository.getActiveUserFlow().filterSome().first()
        // Only the other user goes through the local-then-network lookup; the remote result is
        // converted with toModel.
        val otherUser = userRepository.getUserByEidFlow(otherUserEid).first().toNullable() ?: getUserUseCaseCo.getUserFlow(networkEid, otherUserEid).first().toModel()
        val oneOnOneConversationModel = ConversationModel(
            eid = getNewConversationEid(),
            started = timeNow,
            lastUpdated = timeNow,
            numUnreadMessages = 0,
            details = ConversationModel.ConversationDetail.Single(
                otherUserEid = otherUserEid,
                otherUserDisplayName = otherUser.name.fullName,
                otherUserStateModel = otherUser.userState
            ),
            isNewLocalConversation = true,
            participants = listOf(activeUser, otherUser),
            null
        )
        chatRepository.saveChat(oneOnOneConversationModel)
        // Called with the other user's eid after the full conversation model has been saved.
        chatRepository.saveLocalChat(otherUserEid)

        return oneOnOneConversationModel
    }

    suspend fun createNewGroupConversation(networkEid: String, participantsEids: List<String>): ConversationModel {
        val timeNow = ZonedDateTime.now()
        // Listed participants are resolved in order and the active user is appended last, so two
        // eids give three users and numParticipants becomes 3.
        val users = participantsEids.map { participantUserEid ->
            userRepository.getUserByEidFlow(participantUserEid)
                .first()
                .toNullable() ?: getUserUseCaseCo.getUserFlow(networkEid, participantUserEid).first().toModel()
        }.plus(userRepository.getActiveUserFlow().first().toNullable()!!)
        // Each user is sent with the type "user"; the response body supplies the conversation eid
        // and icon thumbnail.
        val ucc = chatService.createConversation(
            networkEid = networkEid,
            participantsRequest = AddParticipantsRequest(users.map { user -> ApiObjectResponse(user.eid, "user") })
        ).body()!!

        val groupConversationModel = ConversationModel(
            eid = ucc.eid,
            started = timeNow,
            lastUpdated = timeNow,
            numUnreadMessages = 0,
            details = ConversationModel.ConversationDetail.Group(
                title = null,
                iconThumbnailUrl = ucc.data.iconThumbnailUrl,
                numParticipants = users.size
            ),
            isNewLocalConversation = false,
            participants = users,
            null
        )
        chatRepository.saveChat(groupConversationModel)
        return groupConversationModel
    }

    /**
     * Generated on the device, unlike group ids, which come from the chat service.
     */
    private fun getNewConversationEid(): String {
        return "new_${UUID.randomUUID()}"
    }

}
