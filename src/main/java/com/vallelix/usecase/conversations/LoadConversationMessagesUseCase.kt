/*
 * Fetches a conversation's messages from the chat web service and writes them to local storage. A
 * fresh load replaces what is stored, and a paginated load appends an older page. loadAll takes
 * its date cursor from the last message already in the repository, so pagination depends on
 * earlier pages having been saved there. loadSingle fetches one message by its id and stores it.
 * By message type, it then either updates the conversation's last message and unread counter or
 * applies an announcement's title or icon change.
 */
package com.vallelix.usecase.conversations

import com.vallelix.api.webservice.ChatService
import com.vallelix.extensions.filterSome
import com.vallelix.extensions.toLocalDateTime
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.module.data.model.domain.ConversationMessageModel
import com.vallelix.module.data.model.domain.HasAnnouncementTypeModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.ChatRepository
import com.vallelix.storage.repository.UserRepository
import com.vallelix.storage.repository.conversations.ConversationMessageRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class LoadConversationMessagesUseCase(
    private val chatService: ChatService,
    private val conversationMessageRepository: ConversationMessageRepository,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) {

    /**
     * Returns true if there are more messages to load, false otherwise.
     */
    suspend fun loadAll(networkEid: String, conversationEid: String, isFromPagination: Boolean): Boolean {
        // When paginating, the cursor is the createdDate of the last element in the first emission
        // of the stored messages flow. If nothing is stored, lastDate stays null and the call acts
        // as a fresh load.
        val lastDate = if (isFromPagination) {
            conversationMessageRepository.getConversationMessagesFlow(conversationEid)
                .firstOrNull()
                ?.lastOrNull()
                ?.createdDate
                ?.toLocalDateTime()
        } else {
            null
        }
        val newer = lastDate?.toZonedIsoString()

        // On a fresh load, newer is null, so no dateBefore filter is sent.
        val response = chatService.getConversationMessages(
            networkEid = networkEid,
            conversationEid = conversationEid,
            limit = LIMIT,
            dateBefore = newer
        )

        val messages = response.embedded.messages.map { it.toModel() }

        // This branches on lastDate, not on isFromPagination, so a pagination call with empty
        // storage saves instead of adding.
        if (lastDate == null) {
            conversationMessageRepository.saveConversationMessages(
                conversationEid = conversationEid,
                conversationMessages = messages
            )
        } else {
            conversationMessageRepository.addConversationMessages(
                conversationEid = conversationEid,
                conversationMessages = messages
            )
        }

        // A full page means more may exist: 25 messages returns true and 24 returns false. When
        // the total is an exact multiple of 25, it takes one more call to get false.
        return messages.size >= LIMIT
    }

    suspend fun loadSingle(networkEid: String, conversationEid: String, messageEid: String) {
        // The active user is used only for PRIVATE messages, to decide whether the unread counter
        // grows.
        val activeUser = userRepository
            .getActiveUserFlow()
            .filterSome()
            .first()
        val response = chatService.getConversationMessage(networkEid, messageEid)

        val message = response.toModel()
        val type = message.type
        val announcementType = message.announcementType

        // The message is stored whatever its type. Only PRIVATE and ANNOUNCEMENT messages go on to
        // change conversation data.
        conversationMessageRepository.addConversationMessages(
            conversationEid = conversationEid,
            conversationMessages = listOf(message)
        )
        when (type) {
            MessageModel.Type.PRIVATE -> {
                saveConversationLastMessage(
                    conversationEid = conversationEid,
                    conversationMessage = message,
                    activeUser = activeUser
                )
            }
            MessageModel.Type.ANNOUNCEMENT -> {
                // An announcement without an announcementType is only stored.
                if (announcementType != null) {
                    saveAnnouncement(
                        conversationEid = conversationEid,
                        conversationMessage = message,
                        announcementType = announcementType
                    )
                }
            }
            else -> {}
        }
    }

    private fun saveConversationLastMessage(
        conversationEid: String,
        conversationMessage: ConversationMessageModel,
        activeUser: UserModel
    ) {
        // The user's own messages don't raise the counter: if authorEid equals the active user's
        // eid, this is false.
        val shouldIncreaseUnreadCounter = conversationMessage.authorEid != activeUser.eid

        chatRepository.saveConversationLastMessage(
            conversationEid = conversationEid,
            conversationMessage = conversationMessage,
            shouldIncreaseUnreadCounter = shouldIncreaseUnreadCounter
        )
    }

    private fun saveAnnouncement(
        conversationEid: String,
        conversationMessage: ConversationMessageModel,
        announcementType: HasAnnouncementTypeModel.Type
    ) {
        when (announcementType) {
            HasAnnouncementTypeModel.Type.PARTICIPANT_LEFT ->
                Unit // TODO: remove participant
            HasAnnouncementTypeModel.Type.PARTICIPANT_JOINED ->
                Unit // TODO: add participant
            HasAnnouncementTypeModel.Type.TITLE_CHANGED -> {
                // Missing data or a missing newTitle leaves the stored title unchanged.
                conversationMessage.data?.newTitle?.let { chatRepository.updateTitle(conversationEid, it) }
            }
            HasAnnouncementTypeModel.Type.ICON_CHANGED -> {
                // Missing data or a missing iconThumbnailUrl leaves the avatar unchanged.
                conversationMessage.data?.iconThumbnailUrl?.let { chatRepository.updateAvatar(conversationEid, it) }
            }
            HasAnnouncementTypeModel.Type.USER_DELETED ->
                Unit // TODO: add user deleted
        }
    }

    companion object {
        /**
         * This is the page size sent to the service, and also the threshold for loadAll's "more to
         * load" result.
         */
        private const val LIMIT = 25
    }
}
