/*
 * Sends the chosen default event reminders to the server for a network, then writes the reminders
 * the server returned into the local repository. The server call finishes first, so the local copy
 * is only updated after the server accepts the request.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.SettingsService
import com.vallelix.module.data.model.api.request.SetEventRemindersRequest
import com.vallelix.module.data.model.api.response.EventReminderResponse
import com.vallelix.module.data.model.domain.ReminderModel
import com.vallelix.storage.repository.DefaultEventRemindersRepository

class SetDefaultEventReminderUseCase(
    private val settingsService: SettingsService,
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository
) {
    suspend fun execute(
        networkEid: String,
        reminders: List<ReminderModel>
    ) {
        val response = settingsService.setDefaultEventReminderSettings(networkEid, SetEventRemindersRequest(reminders))
        // Stores the reminders from the response, not the requested list, each built with its
        // `minutesBefore` and `true`.
        defaultEventRemindersRepository.update(networkEid, response.data.reminders.map { EventReminderResponse(it.minutesBefore, true) })
    }
}
