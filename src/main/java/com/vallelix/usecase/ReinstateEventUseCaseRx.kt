/*
 * Reinstates an event optimistically, with an RxJava Completable entry point and a Flow entry
 * point that follow the same steps. Each one loads the stored event, marks it reinstated and saves
 * it, then calls the repository. On success it refetches the event detail with UPDATE_ONLY, and
 * the callback wrapping the emitter or producer ends the stream. On failure it reverts and saves
 * the event, then signals the error. An event that is not stored ends the stream at once with no
 * changes.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.message.MessageRepository
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ReinstateEventUseCaseRx(
    private val dbHandler: IDBHandler,
    private val repository: MessageRepository,
    private val getEventDetailUseCase: GetEventDetailUseCase,
) {

    fun execute(networkEid: String, messageEid: String): Completable {
        return Completable.create { emitter ->
            val existingEvent = dbHandler.getEvent(messageEid) ?: run {
                // The disposal check keeps completion from being sent to a subscriber that has
                // already gone.
                emitter.takeIf { !it.isDisposed }?.onComplete()
                return@create
            }

            // The local change is saved before the request, so observers see the reinstated state
            // without waiting for the server.
            updateEventPermissions(existingEvent, isReinstated = true)
            dbHandler.addMessage(existingEvent)
            repository.reinstateEvent(networkEid, existingEvent.eid, {
                getEventDetailUseCase.getEventDetail(
                    networkEid,
                    messageEid,
                    existingEvent.numRecipients,
                    CacheOptions.UPDATE_ONLY,
                    ExecuteEventDetailCallback(emitter)
                )
            }, {
                // The revert reuses the same event object, and tryOnError does not throw if the
                // subscriber is already disposed.
                updateEventPermissions(existingEvent, isReinstated = false)
                dbHandler.addMessage(existingEvent)
                emitter.tryOnError(it)
            })
        }
    }

    fun executeCo(networkEid: String, messageEid: String): Flow<Unit> = callbackFlow {
        val existingEvent = dbHandler.getEvent(messageEid) ?: run {
            close()
            return@callbackFlow
        }

        updateEventPermissions(existingEvent, isReinstated = true)
        dbHandler.addMessage(existingEvent)
        repository.reinstateEvent(
            networkEid,
            existingEvent.eid,
            {
                getEventDetailUseCase.getEventDetail(
                    networkEid,
                    messageEid,
                    existingEvent.numRecipients,
                    CacheOptions.UPDATE_ONLY,
                    ExecuteCoEventDetailCallback(this)
                )
            },
            {
                updateEventPermissions(existingEvent, isReinstated = false)
                dbHandler.addMessage(existingEvent)
                close(it)
            }
        )

        // awaitClose keeps the flow open until a success or failure callback closes it;
        // callbackFlow requires this suspension.
        awaitClose()
    }

    private fun updateEventPermissions(message: MessageResponse, isReinstated: Boolean) {
        // The Event is rebuilt with every field copied except the fourth, which is set to the
        // opposite of isReinstated. The !! throws if the message has no event.
        message.event = message.event!!.run {
            MessageResponse.Event(
                start,
                end,
                isAllDay,
                !isReinstated,
                location,
                responderCounts
            )
        }

        val metadata = message.endUserMetadata ?: MessageResponse.EndUserMetadata()
        val permissions = metadata.permissions
        // Reinstating removes "reinstate" from the list; undoing appends it with a comma, or sets
        // it alone when permissions were null or empty.
        metadata.permissions = if (isReinstated) {
            // For example, "edit,reinstate" becomes "edit,".
            permissions?.replace("reinstate", "")
        } else if (permissions.isNullOrEmpty()) {
            "reinstate"
        } else {
            "$permissions,reinstate"
        }
    }
}
