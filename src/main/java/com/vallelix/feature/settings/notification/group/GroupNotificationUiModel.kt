/*
 * Defines the two row kinds the settings list can hold, a per-group item and a collection-wide
 * header. Both carry a NotificationStatus and a collection type, so taps can be handled by the
 * same status rules.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.GroupsCollectionType

sealed class GroupNotificationUiModel {
    data class GroupNotificationItemUiModel(
        val groupEid: String,
        val name: String,
        val groupType: GroupType,
        val groupCollectionType: GroupsCollectionType,
        val avatar: String,
        val notificationStatus: NotificationStatus,
    ) : GroupNotificationUiModel()

    data class GroupNotificationHeaderUiModel(
        val notificationStatus: NotificationStatus,
        val groupCollectionType: GroupsCollectionType,
        val text: String,
    ) : GroupNotificationUiModel()

    enum class NotificationStatus {
        ENABLED,
        DISABLED,
        IN_PROGRESS,
        NEUTRAL
    }
}
