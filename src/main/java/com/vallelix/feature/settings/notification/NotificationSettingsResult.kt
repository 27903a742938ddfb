/*
 * Results that the notification settings code reports: a loaded list together with its screen and
 * privacy level, the start and the end of a setting change, or a failure that carries its
 * throwable.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.api.response.DeviceResponse
import com.vallelix.module.data.model.domain.NotificationModel

sealed class NotificationSettingsResult {
    /**
     * A null privacyLevel adds no privacy row to the list.
     */
    data class NotificationsLoaded(
        val sections: List<NotificationSectionModel>,
        val notificationSettings: List<NotificationModel>,
        val screen: SettingsScreen,
        val privacyLevel: DeviceResponse.PrivacyLevel?
    ) : NotificationSettingsResult()

    data object SettingChangeStarted : NotificationSettingsResult()
    data object SettingChangeCompleted : NotificationSettingsResult()
    data class Error(val error: Throwable) : NotificationSettingsResult()
}
