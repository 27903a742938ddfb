/*
 * Emits any caught throwable as a GroupNotificationSettingsResult.Error on the receiving
 * collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeToDataErrorHandler {
    suspend fun FlowCollector<GroupNotificationSettingsResult>.invoke(e: Throwable) {
        emit(GroupNotificationSettingsResult.Error(e))
    }
}
