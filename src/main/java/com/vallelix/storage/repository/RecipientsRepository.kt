package com.vallelix.storage.repository

import com.vallelix.module.data.model.domain.RecipientModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * In-memory recipients per message, filled page by page as they are loaded.
 */
class RecipientsRepository {

    private val recipientsByMessage = MutableStateFlow<Map<String, List<RecipientModel>>>(emptyMap())

    fun setMessageRecipients(messageEid: String, recipients: List<RecipientModel>) {
        recipientsByMessage.update { it + (messageEid to recipients) }
    }

    fun addMessageRecipients(messageEid: String, recipients: List<RecipientModel>) {
        recipientsByMessage.update { it + (messageEid to it[messageEid].orEmpty() + recipients) }
    }

    /**
     * Emits an empty list until recipients of the message are stored.
     */
    fun getMessageRecipientsFlow(messageEid: String): Flow<List<RecipientModel>> =
        recipientsByMessage.map { it[messageEid].orEmpty() }.distinctUntilChanged()
}
