/*
 * Fetches one page of a message's recipients on the IO dispatcher, saves it, and emits whether
 * more may exist.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.VallelixServiceCo
import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.toModel
import com.vallelix.storage.repository.RecipientsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMessageRecipientsUseCase(
    private val api: VallelixServiceCo,
    private val recipientsRepository: RecipientsRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(
        networkEid: String,
        messageEid: String,
        offset: Int = 0,
        limit: Int = 20
    ): Flow<Boolean> {
        return flow {
            // A missing embedded section or recipients list counts as an empty page, which is
            // still saved and emits false.
            val recipients = api.getMessageRecipients(
                networkEid,
                messageEid,
                limit,
                offset
            ).embedded?.recipients.orEmpty().map { it.toModel() }

            // Offset 0 replaces this message's stored recipients, while other offsets append, so
            // pages must be requested in order.
            if (offset == 0) {
                recipientsRepository.setMessageRecipients(messageEid, recipients)
            } else {
                recipientsRepository.addMessageRecipients(messageEid, recipients)
            }
            // With limit 20, a full last page still emits true.
            emit(recipients.size == limit) // Can only tell there might be more if we got the same amount as we requested
        }.flowOn(ioDispatcher)
    }
}
