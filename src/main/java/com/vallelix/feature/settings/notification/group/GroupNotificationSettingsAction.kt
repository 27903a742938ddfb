/*
 * Defines the closed set of group notification settings actions. Every case carries a network id
 * and a GroupsCollectionType, so an exhaustive `when` must cover all six.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupsCollectionType

sealed class GroupNotificationSettingsAction {

    data class Subscribe(
        val networkEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()

    /**
     * EnableNotification and DisableNotification have identical fields; only the case tells them
     * apart.
     */
    data class EnableNotification(
        val networkEid: String,
        val groupEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()

    data class DisableNotification(
        val networkEid: String,
        val groupEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()

    /**
     * search has a default, so callers may pass only network, type and offset.
     */
    data class LoadMore(
        val networkEid: String,
        val groupsType: GroupsCollectionType,
        val offset: Int,
        val search: String = ""
    ) : GroupNotificationSettingsAction()

    /**
     * The collection type field here is named type, not groupsType.
     */
    data class ConfigureAllNotifications(
        val networkEid: String,
        val type: GroupsCollectionType,
        val currentStatus: AllSelectedResult
    ) : GroupNotificationSettingsAction()

    data class LoadTitle(
        val networkEid: String,
        val groupsType: GroupsCollectionType
    ) : GroupNotificationSettingsAction()
}
