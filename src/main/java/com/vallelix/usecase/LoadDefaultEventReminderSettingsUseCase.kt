/*
 * Fetches a network's default event reminder settings from the settings service and stores their
 * data under that network's eid.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.SettingsService
import com.vallelix.storage.repository.DefaultEventRemindersRepository

class LoadDefaultEventReminderSettingsUseCase(
    private val defaultEventRemindersRepository: DefaultEventRemindersRepository,
    private val settingsService: SettingsService
) {
    suspend fun execute(networkEid: String) {
        val defaultEventReminderSettings =
            settingsService.getDefaultEventReminderSettings(networkEid)
        defaultEventRemindersRepository.save(networkEid, defaultEventReminderSettings.data)
    }
}
