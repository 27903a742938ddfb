/*
 * Models each row a notification settings screen can show as one of three subclasses: privacy
 * level, section header, or per-item row. Because the class is sealed, a `when` over it can cover
 * every case without an else branch.
 */
package com.vallelix.feature.settings.notification

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.usecase.model.notification.NotificationSettings

sealed class NotificationSettingUiModel {
    data class PrivacyLevelUiModel(
        val level: NotificationSettings.PrivacyLevel,
        val title: String,
        val levelText: String
    ) : NotificationSettingUiModel()

    data class NotificationSectionUiModel(
        val type: NotificationSection,
        val title: String,
        val subTitle: String
    ) : NotificationSettingUiModel()

    data class NotificationItemUiModel(
        val item: NotificationItem,
        val enabled: Boolean,
        val text: String
    ) : NotificationSettingUiModel()
}
