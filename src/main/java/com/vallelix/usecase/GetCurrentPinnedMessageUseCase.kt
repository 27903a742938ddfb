/*
 * Searches the database on the IO dispatcher for a pinned message that belongs to one of a
 * message's recipients. Recipients are checked in order, and the first pinned message whose own
 * recipients contain that recipient is returned. If nothing matches, it returns null.
 */
package com.vallelix.usecase

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCurrentPinnedMessageUseCase(
    private val dbHandler: IDBHandler,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend fun execute(messageEid: String): MessageResponse? =
        withContext(ioDispatcher) {
            getRecipients(dbHandler.getMessage(messageEid))?.forEach { recipient ->
                val pinnedMessage = dbHandler.getPinnedMessagesByContainer(recipient.eid)
                    .filterNotNull()
                    .find { msg -> getRecipients(msg)?.any { it.eid == recipient.eid } == true }

                // Returning from withContext ends the whole search at the first match.
                if (pinnedMessage != null) return@withContext pinnedMessage
            }
            return@withContext null
        }

    /**
     * A single recipient takes precedence over the recipients list. A null message gives null, so
     * the loop in execute is skipped.
     */
    private fun getRecipients(message: MessageResponse?) =
        message?.embedded?.recipient?.let { listOf(it) } ?: message?.embedded?.recipients
}
