package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.MessageRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Tells the server that the user read a message and, once it agrees, marks the stored message
 * read. News items use the server's own "markread" action.
 */
class MarkMessageReadUseCaseRx @Inject constructor(
    private val api: MessageService,
    private val messageRepository: MessageRepository,
) {

    /** Emits Unit once the message is marked read; a refusal of the server fails the flow. */
    fun executeCo(networkEid: String, messageEid: String, messageType: MessageModel.Type): Flow<Unit> = flow {
        val response = if (messageType == MessageModel.Type.NEWS) {
            api.markNewsItemReadCo(networkEid, messageEid)
        } else {
            api.markMessageReadCo(networkEid, messageEid)
        }
        if (!response.isSuccessful) throw HttpException(response)
        messageRepository.markMessageRead(messageEid, true)
        emit(Unit)
    }
}
