package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.toMessageRsvpStatus
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.user.UserRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

//TODO: check if this works as intended
class ChangeEventResponseUseCase(
    private val dbHandler: IDBHandler,
    private val messageRepository: MessageRepository,
    private val userRepository: UserRepository
) {

    /**
     * Sets [response] for the currently logged in user on the event specified with [messageEid]
     */
    fun executeCo(networkEid: String, messageEid: String, response: HasEventModel.EventResponse): Flow<Unit> = callbackFlow {
        val event = dbHandler.getEvent(messageEid)
        // The second read stays unmodified so it can be stored again on failure, because event is
        // mutated in place below.
        val originalEvent = dbHandler.getEvent(messageEid)
        if (event == null || originalEvent == null) {
            close()
            return@callbackFlow
        }
        val newResponseStatus = response.toMessageRsvpStatus()
        updateAttendingList(event, newResponseStatus, userRepository.currentUser!!)
        dbHandler.addMessage(event)
        val params = MessageRepository.MessageRsvpStatusParams(networkEid, messageEid, newResponseStatus)
        messageRepository.updateRsvpStatus(
            params,
            { close() },
            { throwable ->
                dbHandler.addMessage(originalEvent)
                close(throwable)
            }
        )
        awaitClose { /* no clean up necessary */ }
    }

    private fun updateAttendingList(
        event: MessageResponse,
        newResponse: MessageResponse.RsvpStatus,
        currentUser: UserResponse
    ): MessageResponse {
        val endUserMetadata = event.endUserMetadata ?: MessageResponse.EndUserMetadata().also { event.endUserMetadata = it }
        val currentRsvpStatus = endUserMetadata.rsvp
        val eventModel = event.event!!
        val responsesCount: MutableMap<MessageResponse.RsvpStatus, Int> = eventModel.responderCounts
        // Update the responses count
        responsesCount[newResponse] = responsesCount.getValue(newResponse) + 1
        // When the new status equals the current one, the +1 and -1 cancel out.
        if (currentRsvpStatus != null) {
            responsesCount[currentRsvpStatus] = responsesCount.getValue(currentRsvpStatus) - 1
        }
        val embedded = event.embedded!!
        updateAudienceOnRsvpStatus(embedded.audience, newResponse, currentUser)
        endUserMetadata.rsvp = newResponse
        return event
    }

    /**
     * Moves the current user within the audience list to the position matching [newResponse],
     * keeping the size of the list unchanged
     */
    private fun updateAudienceOnRsvpStatus(
        audience: MutableList<UserResponse>,
        newResponse: MessageResponse.RsvpStatus,
        currentUser: UserResponse
    ) {
        val audienceInitialSize = audience.size
        var displayed = false
        val audienceIterator = audience.listIterator()
        val currentUserNew = currentUser.copy(meta = UserResponse.Meta(newResponse))
        while (audienceIterator.hasNext()) {
            val index = audienceIterator.nextIndex()
            val audienceUser = audience[index]
            val userMeta = audienceUser.meta
            // The user is inserted before the first entry that has no rsvp or whose sortValue is
            // not lower than the new status.
            val fitsMaxCount = userMeta?.rsvp == null || newResponse.sortValue <= userMeta.rsvp!!.sortValue
            if (!displayed && fitsMaxCount) {
                // ListIterator.add inserts before the element that next() returns, so the next()
                // below still returns audienceUser.
                audienceIterator.add(currentUserNew)
                displayed = true
            }
            audienceIterator.next()
            // Drops the user's old entry, whether it lies before or after the new position.
            if (audienceUser.eid == currentUser.eid) {
                audienceIterator.remove()
            }
        }
        if (audience.size != audienceInitialSize) {
            // The current user was either added without being removed, or removed without being added
            if (displayed) {
                // Drop the last entry to keep the original size
                audience.removeAt(audience.size - 1)
            } else {
                // Just append this user on very last position
                audience.add(currentUserNew)
            }
        }
    }
}
