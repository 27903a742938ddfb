/*
 * Cancels an event and exposes the outcome as a callback-based flow. The stored event is marked
 * cancelled first: its event data is rebuilt and its "cancel" permission token is swapped for
 * "reinstate". The cancellation is then sent through the repository. On success the event details
 * are reloaded with update-only caching, and the flow's scope is handed to the detail callback. On
 * error the local change is undone and the flow closes with that error.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

//TODO: check if this works as intended
class CancelEventUseCase(
    private val dbHandler: IDBHandler,
    private val repository: MessageRepository,
    private val getEventDetailUseCase: GetEventDetailUseCase
) {

    /**
     * Cancels the event locally and remotely, then reloads its details.
     * On failure the local permissions are reverted and the flow is closed with the error.
     */
    fun execute(networkEid: String, messageEid: String): Flow<Unit> = callbackFlow {
        // With no stored event, the flow completes at once without emitting anything.
        val event = dbHandler.getEvent(messageEid) ?: run {
            close()
            return@callbackFlow
        }
        // The change is written locally before the remote call, so the UI reflects it immediately.
        updateEventPermissions(event, isCancelled = true)
        dbHandler.addMessage(event)
        repository.cancelEvent(
            networkEid,
            event.eid,
            {
                getEventDetailUseCase.getEventDetail(
                    networkEid,
                    messageEid,
                    event.numRecipients,
                    CacheOptions.UPDATE_ONLY,
                    EventDetailCallback(this)
                )
            },
            { throwable ->
                updateEventPermissions(event, isCancelled = false)
                dbHandler.addMessage(event)
                close(throwable)
            }
        )
        // Keeps the callbackFlow open until one of the callbacks closes it; returning without
        // closing would make callbackFlow fail.
        awaitClose { /* no cleanup necessary */ }
    }

    private fun updateEventPermissions(
        message: MessageResponse,
        isCancelled: Boolean
    ) {
        // Throws NullPointerException if the message carries no event data.
        val eventModel = message.event!!
        // Rebuilt field by field, so only the cancelled flag differs from before.
        message.event = MessageResponse.Event(
            eventModel.start,
            eventModel.end,
            eventModel.isAllDay,
            isCancelled,
            eventModel.location,
            eventModel.responderCounts
        )
        val endUserMetadata = message.endUserMetadata ?: MessageResponse.EndUserMetadata()
        var currentPermissions = endUserMetadata.permissions ?: ""
        // Swaps the permission token, for example turning "cancel,edit" into "reinstate,edit", and
        // swaps it back on revert.
        currentPermissions = if (isCancelled) {
            currentPermissions.replace("cancel", "reinstate")
        } else {
            currentPermissions.replace("reinstate", "cancel")
        }
        endUserMetadata.permissions = currentPermissions
    }
}
