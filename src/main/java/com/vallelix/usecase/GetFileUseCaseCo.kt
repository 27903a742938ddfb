/*
 * Wraps one message lookup in a cold flow that emits a single file model each time it is
 * collected.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.domain.LegacyFileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFileUseCaseCo(private val messageService: MessageService) {

    fun execute(networkEid: String, fileEid: String): Flow<LegacyFileModel> =
        flow {
            // This runs on each collection, not when execute is called, and an exception here ends
            // the flow without emitting.
            val serviceResponse = messageService.getMessageCo(
                networkEid, fileEid, embed = emptyMap()
            )
            emit(LegacyFileModel(serviceResponse))
        }
}
