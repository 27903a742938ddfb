package com.vallelix.feature.event.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository.MessageEmbedFlag

class LoadEventUseCase(
    private val dbHandler: IDBHandler,
    private val messageEmbed: MessageDetailEmbedProvider,
    private val messageService: MessageService,
) {

    /**
     * Fetches one event with the event embed and stores it; the audience size is the limit of the
     * embedded recipients. The stored event reaches the screens through the database.
     */
    suspend fun executeCo(networkEid: String, eventEid: String, audienceSize: Int) {
        val embed = messageEmbed.getEmbed(audienceSize, MessageEmbedFlag.EVENT)
        val response = messageService.getMessageCo(networkEid, eventEid, embed)
        dbHandler.addMessage(response)
    }
}
