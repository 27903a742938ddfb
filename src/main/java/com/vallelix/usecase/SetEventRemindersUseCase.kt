package com.vallelix.usecase

import com.vallelix.api.webservice.MessageService
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.domain.ReminderModel
import com.vallelix.storage.IDBHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.vallelix.module.data.model.api.request.SetEventRemindersRequest

/**
 * Sets event reminders for logged-in user
 *
 * As soon as the reminders are set, the action is temporarily persisted in local DB ([IDBHandler]).
 *
 * While keeping the old reminder(s) in memory, the action is performed on remote (API) and, if the call was successful, the remote data
 * is persisted back in local DB.
 *
 * If the call failed, the original data is restored.
 */
class SetEventRemindersUseCase(
    internal val messageService: MessageService,
    private val dbHandler: IDBHandler,
) {

    /**
     * Sets event reminders, persists them locally and then remotely.
     *
     * @param reminders new reminders.
     *
     * @return Cold [Flow] that emits once the reminders were set, or reverted in local database if setting them failed.
     */
    fun execute(networkEid: String, messageEid: String, reminders: List<ReminderModel>): Flow<Unit> = flow<List<MessageResponse.Reminder>> {
        // The snapshot is read before any local write, so a failed call can restore exactly what
        // was stored before this execution.
        val message = dbHandler.getMessage(messageEid)
        // A missing message or missing metadata counts as no reminders, so a revert then writes an
        // empty list.
        val oldReminders = message?.endUserMetadata?.reminders.orEmpty()
        emit(oldReminders)
    }
        .map { oldReminders ->
            val result = runCatching {
                // set reminder locally first for optimistic UX
                setReminderLocally(
                    messageEid,
                    reminders.map { reminder ->
                        MessageResponse.Reminder(reminder.minutesBefore)
                    },
                )

                // set reminders
                val updatedMessage = messageService.setEventReminder(networkEid, messageEid, SetEventRemindersRequest(reminders)).data

                // update reminders
                setReminderLocally(
                    messageEid,
                    updatedMessage.reminders.map { reminder ->
                        MessageResponse.Reminder(reminder.minutesBefore)
                    },
                )
            }

            // Any failure, including one from the first local write, lands here; the exception is
            // swallowed and the flow still emits Unit.
            if (result.isFailure) {
                // revert retrieved reminders
                setReminderLocally(messageEid, oldReminders)
            }
        }

    /**
     * Re-reads the message on every call so each write starts from the latest stored copy rather
     * than a stale one.
     */
    private fun setReminderLocally(messageEid: String, reminders: List<MessageResponse.Reminder>) {
        val message = dbHandler.getMessage(messageEid)
        // When the message is absent, nothing is assigned and null is handed to addMessage.
        message?.endUserMetadata?.reminders = reminders
        dbHandler.addMessage(message)
    }
}
