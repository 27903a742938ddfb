/*
 * Switches one notification target on or off for every request type linked to a notification item.
 * It reads the stored user settings once and rebuilds their notifications map. It then passes the
 * new settings to the update use case and saves them locally, in that order. Nothing runs until
 * the returned flow is collected.
 */
package com.vallelix.feature.settings.notification.usecase

import com.vallelix.feature.settings.notification.itemToRequestTypes
import com.vallelix.module.data.model.api.response.NotificationTypeResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse
import com.vallelix.module.data.model.api.response.UserSettingsResponse.NotificationTarget
import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.storage.UserSettingsRepository
import com.vallelix.usecase.UpdateUserSettingsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class ChangeUserNotificationSettingUseCase(
    private val userSettingsRepository: UserSettingsRepository,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase
) {

    /**
     * Only the first stored value is used, so later storage emissions never trigger more updates.
     */
    fun execute(
        networkEid: String,
        target: NotificationTarget,
        notificationItem: NotificationItem,
        checked: Boolean
    ): Flow<Unit> = userSettingsRepository.userSettingsStorageFlow
        .take(1)
        .map { userSettings: UserSettingsResponse ->
            val currentMutableNotifications: MutableMap<NotificationTypeResponse, Set<NotificationTarget>> =
                userSettings.notifications?.toMutableMap() ?: mutableMapOf()
            // If the item has no mapped types, the settings are still copied, updated and saved
            // unchanged.
            itemToRequestTypes[notificationItem]?.forEach { requestType ->
                val currentSettings = currentMutableNotifications[requestType]?.toMutableSet() ?: mutableSetOf()
                if (checked) {
                    currentSettings.add(target)
                } else {
                    currentSettings.remove(target)
                }
                // An emptied set is stored as is, so the type's key stays with no targets.
                currentMutableNotifications[requestType] = currentSettings
            }
            userSettings.copy(
                notifications = currentMutableNotifications
            )
        }
        .map { newUserSettings ->
            updateUserSettingsUseCase.executeCo(networkEid = networkEid, newUserSettings)
            // This runs only after executeCo returns, so if executeCo throws, nothing is saved.
            userSettingsRepository.saveUserSettings(newUserSettings)
        }
}
