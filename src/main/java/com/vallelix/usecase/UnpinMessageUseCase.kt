/*
 * Unpins a message optimistically by clearing its pin in the local database before calling the
 * timeline service. It waits for the first active user, builds the request with that user as
 * pinner, and snapshots the stored pin state. If the local update or the request throws, the
 * snapshot is written back and the error is rethrown through the flow, so collectors see the
 * failure.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TimelineService
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.request.PinRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class UnpinMessageUseCase(
    private val timelineService: TimelineService,
    private val dbHandler: IDBHandler,
    private val userRepository: UserRepository,
) {
    fun executeCo(messageEid: String, networkEid: String): Flow<Unit> {
        // take(1) means the unpin runs at most once per collection, even if the active user
        // changes later.
        return userRepository.activeUserFlow.filterSome().take(1).map { user ->
            val request = PinRequest(messageEID = messageEid, pinnerEID = user.eid)

            // Read before the local update, so the rollback restores the true prior state.
            val storedMessage = dbHandler.getMessage(messageEid)
            val oldPinned = storedMessage?.pinned
            val oldPinner = storedMessage?.embedded?.pinner

            // Unpin locally first and restore the previous pin state if the request fails
            try {
                updatePinMessageToDatabase(messageEid)
                timelineService.unpinMessageCo(networkEid = networkEid, body = request)
            } catch (e: Throwable) {
                rollbackMessage(messageEid, oldPinned, oldPinner)
                throw e
            }
            Unit
        }
    }

    /**
     * Throws when the message is not stored, so the catch rolls back and the request is never
     * sent.
     */
    private fun updatePinMessageToDatabase(messageEid: String) {
        val storedMessage = dbHandler.getMessage(messageEid)
        storedMessage?.clearPin()?.let {
            dbHandler.addMessage(it)
        } ?: throw Exception("Message should not be null")
    }

    private fun rollbackMessage(messageEid: String, oldPinned: MessageResponse.Pinned?, oldPinner: UserResponse?) {
        val storedMessage = dbHandler.getMessage(messageEid)
        storedMessage?.pinned = oldPinned
        storedMessage?.embedded?.pinner = oldPinner
        dbHandler.addMessage(storedMessage)
    }
}
