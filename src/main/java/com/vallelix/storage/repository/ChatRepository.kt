package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.ConversationMessageModel
import com.vallelix.module.data.model.domain.ConversationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory store of the conversations (chats) of the active network, in list order, and of the
 * local one-on-one chats that are not on the server yet. When the first message of a local chat
 * is sent, [upgradeLocalChat] tells the observers of the other user's upgrades the real eid.
 */
class ChatRepository {

    /**
     * A local chat with [otherUserEid] that now has the server's eid [realChatEid].
     */
    data class ChatUpgrade(
        val localChatEid: String,
        val realChatEid: String,
        val otherUserEid: String,
    )

    private val conversations = MutableStateFlow<List<ConversationModel>?>(null)
    private val localChatUserEids = MutableStateFlow<Set<String>>(emptySet())
    private val upgrades = MutableSharedFlow<ChatUpgrade>(extraBufferCapacity = BUFFER_CAPACITY)

    /**
     * All conversations; empty until a list was saved.
     */
    val conversationsFlow: Flow<List<ConversationModel>>
        get() = conversations.asStateFlow().map { it.orEmpty() }.distinctUntilChanged()

    /**
     * The conversation list, null until a list was saved.
     */
    @Suppress("UnusedParameter")
    fun getConversationsListFlow(networkEid: String): Flow<List<ConversationModel>?> = conversations.asStateFlow()

    fun getChatByEidFlow(chatEid: String): Flow<Optional<ConversationModel>> =
        conversations.asStateFlow()
            .map { list -> list?.find { it.eid == chatEid }.toOptional() }
            .distinctUntilChanged()

    fun getChatUpgradesByEidFlow(otherUserEid: String): Flow<ChatUpgrade> =
        upgrades.filter { it.otherUserEid == otherUserEid }

    /**
     * Replaces the stored conversation of the same eid, or puts a new one first.
     */
    fun saveChat(chat: ConversationModel) {
        conversations.update { list ->
            val current = list.orEmpty()
            if (current.any { it.eid == chat.eid }) {
                current.map { if (it.eid == chat.eid) chat else it }
            } else {
                listOf(chat) + current
            }
        }
    }

    /**
     * Marks the one-on-one chat with [otherUserEid] as local (not on the server yet).
     */
    fun saveLocalChat(otherUserEid: String) {
        localChatUserEids.update { it + otherUserEid }
    }

    /**
     * The local chat [localConversationEid] (or the local chat with the user of that eid, which a
     * first message names as its recipient) got the server's eid [newConversationEid]; observers
     * of its other user get a [ChatUpgrade].
     */
    fun upgradeLocalChat(localConversationEid: String, newConversationEid: String) {
        val chat = conversations.value?.find { it.eid == localConversationEid }
            ?: conversations.value?.find { it.isNewLocalConversation && it.participants.any { user -> user.eid == localConversationEid } } ?: return
        val otherUserEid = chat.participants.map { it.eid }.firstOrNull { it in localChatUserEids.value } ?: return
        localChatUserEids.update { it - otherUserEid }
        upgrades.tryEmit(ChatUpgrade(chat.eid, newConversationEid, otherUserEid))
    }

    /**
     * The first page: replaces the list, keeping local chats that are not on the server yet.
     */
    fun saveConversations(chats: List<ConversationModel>) {
        conversations.update { list ->
            val eids = chats.map { it.eid }.toSet()
            list.orEmpty().filter { it.isNewLocalConversation && it.eid !in eids } + chats
        }
    }

    /**
     * A later page (older ones, or those new since the last load): merged, replacing conversations
     * of the same eid, newest first.
     */
    fun addConversations(chats: List<ConversationModel>) {
        conversations.update { list ->
            val eids = chats.map { it.eid }.toSet()
            (list.orEmpty().filter { it.eid !in eids } + chats).sortedByDescending { it.lastUpdated }
        }
    }

    fun removeConversation(chatEid: String) {
        conversations.update { list -> list?.filter { it.eid != chatEid } }
    }

    fun updateTitle(chatEid: String, title: String?) = updateChat(chatEid) { chat ->
        (chat.details as? ConversationModel.ConversationDetail.Group)?.let { chat.copy(details = it.copy(title = title)) } ?: chat
    }

    fun updateAvatar(chatEid: String, avatarUrl: String) = updateChat(chatEid) { chat ->
        (chat.details as? ConversationModel.ConversationDetail.Group)
            ?.let { chat.copy(details = it.copy(iconThumbnailUrl = avatarUrl)) } ?: chat
    }

    fun markAsRead(chatEid: String) = updateChat(chatEid) { it.copy(numUnreadMessages = 0) }

    /**
     * Sets the last message (and its time as the conversation's last update) and moves the
     * conversation to the top of the list.
     */
    fun saveConversationLastMessage(
        conversationEid: String,
        conversationMessage: ConversationMessageModel,
        shouldIncreaseUnreadCounter: Boolean,
    ) {
        conversations.update { list ->
            val chat = list?.find { it.eid == conversationEid } ?: return@update list
            val updated = chat.copy(
                lastMessage = conversationMessage,
                lastUpdated = conversationMessage.createdDate.toInstant().atZone(chat.lastUpdated.zone),
                numUnreadMessages = if (shouldIncreaseUnreadCounter) chat.numUnreadMessages + 1 else chat.numUnreadMessages,
            )
            listOf(updated) + list.filter { it.eid != conversationEid }
        }
    }

    /**
     * Forgets everything without telling observers of single chats (on log-out or network change).
     */
    fun clearSilently() {
        conversations.value = null
        localChatUserEids.value = emptySet()
    }

    private fun updateChat(chatEid: String, transform: (ConversationModel) -> ConversationModel) {
        conversations.update { list -> list?.map { if (it.eid == chatEid) transform(it) else it } }
    }

    private companion object {
        const val BUFFER_CAPACITY = 16
    }
}
