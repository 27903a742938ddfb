/*
 * Closed set of outcomes a group notification settings flow can report, so a when over it needs no
 * else branch; the data classes carry payloads, while the data objects are bare signals.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.LocalizedGroupType

sealed class GroupNotificationSettingsResult {
    data class Error(val error: Throwable) : GroupNotificationSettingsResult()
    /**
     * Both pairs are star-projected, so readers must cast their parts, and localizedGroupType may
     * be null.
     */
    data class ItemsLoaded(val items: List<Pair<*, *>>, val loadingInProgress: Set<String>, val groupsAllSelected: Pair<*, *>, val localizedGroupType: LocalizedGroupType?) : GroupNotificationSettingsResult()
    data class TitleLoaded(val localizedGroupType: LocalizedGroupType?) : GroupNotificationSettingsResult()
    data class HasMoreChanged(val hasMore: Boolean) : GroupNotificationSettingsResult()

    data object NotificationEnabled : GroupNotificationSettingsResult()
    data object NotificationDisabled : GroupNotificationSettingsResult()

    data object LoadingFinished : GroupNotificationSettingsResult()
    data object LoadingStarted : GroupNotificationSettingsResult()
}
