/*
 * Fetches one message according to its type and stores it. Polls come from the poll service, while
 * other types come from the message service with an embed flag chosen from the type. The result is
 * then added to the database and passed to the auto-translation use case.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.api.webservice.PollService
import com.vallelix.module.data.model.domain.MessageModel.Type
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider
import com.vallelix.storage.repository.message.MessageRepository.MessageEmbedFlag
import javax.inject.Inject

class LoadMessageUseCase @Inject constructor(
    private val dbHandler: IDBHandler,
    private val pollService: PollService,
    private val messageEmbedProvider: MessageDetailEmbedProvider,
    private val messageService: MessageService,
    private val saveMessageAutoTranslationUseCase: SaveMessageAutoTranslationUseCase
) {

    suspend fun executeCo(networkEid: String, messageEid: String, messageType: Type) {
        val response = when (messageType) {
            Type.POLL -> pollService.getPollCo(networkEid, messageEid)
            else -> {
                // Events and news get their own flags, and every other non-poll type requests the
                // full message embed.
                val embedFlag = when (messageType) {
                    Type.EVENT -> MessageEmbedFlag.EVENT
                    Type.NEWS -> MessageEmbedFlag.NEWS
                    else -> MessageEmbedFlag.FULL_MESSAGE
                }
                val embed = messageEmbedProvider.getEmbed(0, embedFlag)
                // The !! throws if the provider returns null for this flag, in which case nothing
                // is fetched or stored.
                messageService.getMessageCo(networkEid, messageEid, embed!!)
            }
        }
        // Saving runs before translation, and an exception from either call propagates out of
        // executeCo.
        dbHandler.addMessage(response)
        saveMessageAutoTranslationUseCase.execute(response)
    }
}
