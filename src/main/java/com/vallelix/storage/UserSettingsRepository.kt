package com.vallelix.storage

import com.vallelix.feature.settings.notification.itemToRequestTypes
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse.NotificationTarget
import com.vallelix.storage.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The user's settings as last loaded from or sent to the server. Saving also hands the email
 * notification switches to the [SettingsRepository]: a switch is on when every notification type
 * it covers is sent by email.
 */
class UserSettingsRepository(
    private val settingsRepository: SettingsRepository
) {
    /**
     * Replays the last saved settings; nothing is emitted before the first save.
     */
    private val userSettingsStorage = MutableSharedFlow<UserSettingsResponse>(replay = 1)

    val userSettingsStorageFlow: Flow<UserSettingsResponse> = userSettingsStorage.asSharedFlow()

    fun saveUserSettings(userSettings: UserSettingsResponse) {
        userSettingsStorage.tryEmit(userSettings)
        val notifications = userSettings.notifications.orEmpty()
        settingsRepository.saveEmailNotifications(
            itemToRequestTypes.mapValues { (_, types) ->
                types.all { notifications[it]?.contains(NotificationTarget.EMAIL) == true }
            }
        )
    }
}
