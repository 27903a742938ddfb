/*
 * Lists the four requests a notification settings screen can send: subscribe, load, change one
 * item, or change the privacy level. Because the class is sealed, a handler's `when` can match all
 * four.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.usecase.model.notification.NotificationSettings

sealed class NotificationSettingsAction {
    /**
     * settingsType is nullable here and in Load, but ChangeSetting requires a non-null one.
     */
    data class Subscribe(val screen: SettingsScreen, val networkEid: String, val settingsType: SettingsType?)
        : NotificationSettingsAction()

    data class Load(val settingsType: SettingsType?, val networkEid: String) : NotificationSettingsAction()

    data class ChangeSetting(
        val item: NotificationItem,
        val settingsType: SettingsType,
        val networkEid: String,
        val checked: Boolean
    ) : NotificationSettingsAction()

    data class ChangePrivacyLevel(val level: NotificationSettings.PrivacyLevel) : NotificationSettingsAction()
}
