/*
 * Marks a news message as acknowledged on the server, then reloads that same message as NEWS
 * through LoadMessageUseCase, only after the acknowledge call has returned.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.domain.MessageModel

class AcknowledgeNewsReadUseCase(
    private val messageService: MessageService,
    private val loadMessageUseCase: LoadMessageUseCase
) {
    suspend fun execute(networkEid: String, newsEid: String) {
        messageService.markAcknowledged(networkEid, newsEid)
        loadMessageUseCase.executeCo(networkEid = networkEid, messageEid = newsEid, messageType = MessageModel.Type.NEWS)
    }
}
