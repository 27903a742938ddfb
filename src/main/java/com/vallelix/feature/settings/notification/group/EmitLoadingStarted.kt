/*
 * Emits the LoadingStarted marker to the collector, with no delay or check.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupNotificationSettingsResult>.emitLoadingStarted() {
    emit(GroupNotificationSettingsResult.LoadingStarted)
}
