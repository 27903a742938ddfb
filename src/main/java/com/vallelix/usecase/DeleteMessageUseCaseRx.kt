package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.IDBHandler
import retrofit2.HttpException

class DeleteMessageUseCaseRx(
    private val messageService: MessageService,
    private val dbHandler: IDBHandler,
) {
    /**
     * Deletes the message on the server, then removes the stored copy. A delete that came from the
     * emitter already happened on the server, so only the local copy is removed. Every message
     * type is removed the same way.
     */
    suspend fun execute(
        networkEid: String,
        messageEid: String,
        messageType: MessageModel.Type,
        isEmitterDelete: Boolean = false,
    ) {
        if (!isEmitterDelete) {
            val response = messageService.deleteMessageCo(networkEid, messageEid)
            if (!response.isSuccessful) throw HttpException(response)
        }
        dbHandler.removeMessage(messageEid)
    }
}
