/*
 * Forwards EnableNotification actions from an upstream collection to a downstream collector,
 * discarding every other action.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorEnableNotificationCollector<T>(
    private val downstream: FlowCollector<GroupNotificationSettingsAction.EnableNotification>,
) : FlowCollector<GroupNotificationSettingsAction> {
    override suspend fun emit(value: GroupNotificationSettingsAction) {
        // A matched action is emitted on the caller's coroutine, so the upstream stays suspended
        // until the downstream finishes with it.
        when (value) {
            is GroupNotificationSettingsAction.EnableNotification -> this.downstream.emit(value)
            else -> {}
        }
    }
}
