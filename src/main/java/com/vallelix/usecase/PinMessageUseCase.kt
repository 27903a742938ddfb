/*
 * Pins a message for the active user and keeps the local database in step with the server call. It
 * takes one active user from the repository flow and builds a pin request with an optional end
 * time. The new pin state is written to the database before the timeline service is called, so
 * local state changes at once. If either step throws, the pin state saved beforehand for the
 * target message and the previously pinned message is written back, and the error is rethrown.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.TimelineService
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.request.PinRequest
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.storage.IDBHandler
import com.vallelix.storage.repository.UserRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class PinMessageUseCase(private val timelineService: TimelineService,
        private val dbHandler: IDBHandler,
        private val userRepository: UserRepository,
        private val getCurrentPinnedMessageUseCase: GetCurrentPinnedMessageUseCase) {

    fun executeCo(messageEid: String, networkEid: String, chosenDate: LocalDateTime?): Flow<Unit> {
        // take(1) limits each call to one emission, so the pin runs once and the returned flow
        // then completes.
        return userRepository.getActiveUserFlow().filterSome().take(1).map { activeUser ->
            val untilAsString =
                    chosenDate?.let { ZonedDateTime.of(it, ZoneId.systemDefault()) }
                        ?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"))
            // untilAsString stays null when no date was chosen, which sends a pin with no end
            // time. The ZZZZZ part writes the system zone offset, such as "+01:00".
            val pinRequest = PinRequest(messageEid, activeUser.eid, untilAsString)

            // Save current state for rollback
            val originalMessage = dbHandler.getMessage(messageEid)
            val originalPinned = originalMessage?.pinned
            val originalPinner = originalMessage?.embedded?.pinner
            // The message pinned now may be the target message itself; updatePinMessageToDatabase
            // checks for that case.
            val currentlyPinned = getCurrentPinnedMessageUseCase.execute(messageEid)
            val currentlyPinnedOldPinned = currentlyPinned?.pinned
            val currentlyPinnedOldPinner = currentlyPinned?.embedded?.pinner

            // The database write comes before the network call, and runCatching covers both, so a
            // failure in either one restores the saved state.
            val error = runCatching {
                updatePinMessageToDatabase(messageEid, currentlyPinned, chosenDate)
                timelineService.pinMessageCo(networkEid, pinRequest)
            }.exceptionOrNull()
            if (error != null) {
                rollbackMessage(
                    messageEid,
                    originalPinned,
                    originalPinner,
                    currentlyPinned,
                    currentlyPinnedOldPinned,
                    currentlyPinnedOldPinner
                )
                // The error is rethrown after rollback, so whoever collects the flow still sees
                // the failure.
                throw error
            }
        }
    }

    private fun updatePinMessageToDatabase(currentlyPinnedMessageEid: String, pinnedMessage: MessageResponse?, until: LocalDateTime?) {
        // Throwing when the message is missing is caught by runCatching in executeCo, which then
        // runs the rollback.
        val updatedMessage: MessageResponse = dbHandler.getMessage(currentlyPinnedMessageEid) ?: throw Exception("Message should not be null")
        // A Pinned built with a null time carries no end time.
        updatedMessage.pinned = MessageResponse.Pinned(until?.let { ZonedDateTime.of(it, ZoneId.systemDefault()) })
        updatedMessage.embedded?.pinner = dbHandler.getActiveProfileUser()

        pinnedMessage?.let {
            // When a different message held the pin, its pin is cleared and both messages are
            // saved in one addMessages call.
            if (it.eid != currentlyPinnedMessageEid) {
                dbHandler.addMessages(listOf(updatedMessage, it.clearPin()))
            } else {
                dbHandler.addMessage(updatedMessage)
            }
        } ?: run {
            dbHandler.addMessage(updatedMessage)
        }
    }

    private fun rollbackMessage(
        messageEid: String,
        pinned: MessageResponse.Pinned?,
        pinner: UserResponse?,
        oldPinnedMessage: MessageResponse?,
        oldPinned: MessageResponse.Pinned?,
        oldPinner: UserResponse?
    ) {
        // This re-reads the message, which now holds the pin state written by the update, and
        // writes the saved values back over it.
        val message = dbHandler.getMessage(messageEid)
        message?.pinned = pinned
        message?.embedded?.pinner = pinner

        // These are the objects captured before the update, set back to their earlier pin values.
        oldPinnedMessage?.pinned = oldPinned
        oldPinnedMessage?.embedded?.pinner = oldPinner

        if (oldPinnedMessage != null) dbHandler.addMessages(listOf(message, oldPinnedMessage)) else dbHandler.addMessage(message)
    }
}
