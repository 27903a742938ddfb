/*
 * Emits NotificationEnabled or NotificationDisabled, chosen by a flag fixed at construction.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringNotificationResult(
    private val isEnable: Boolean
) {

    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke() {
        // The choice depends only on the constructor flag, so one instance always emits the same
        // result.
        val result = if (isEnable) {
            GroupNotificationSettingsResult.NotificationEnabled
        } else {
            GroupNotificationSettingsResult.NotificationDisabled
        }
        emit(result)
    }
}
