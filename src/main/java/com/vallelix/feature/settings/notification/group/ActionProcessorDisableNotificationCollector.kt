/*
 * Forwards DisableNotification actions from an upstream collection to a downstream collector; any
 * other action is ignored without error.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorDisableNotificationCollector<T>(
    private val downstream: FlowCollector<GroupNotificationSettingsAction.DisableNotification>,
) : FlowCollector<GroupNotificationSettingsAction> {
    override suspend fun emit(value: GroupNotificationSettingsAction) {
        // Matching is by subtype alone, so every DisableNotification instance passes whatever its
        // contents.
        when (value) {
            is GroupNotificationSettingsAction.DisableNotification -> this.downstream.emit(value)
            else -> {}
        }
    }
}
