/*
 * Forwards ConfigureAllNotifications actions from an upstream collection to a downstream collector
 * and silently drops every other action.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorConfigureAllNotificationsCollector<T>(
    private val downstream: FlowCollector<GroupNotificationSettingsAction.ConfigureAllNotifications>,
) : FlowCollector<GroupNotificationSettingsAction> {
    override suspend fun emit(value: GroupNotificationSettingsAction) {
        // A matched action suspends here until the downstream emit returns, so the upstream waits
        // too.
        when (value) {
            is GroupNotificationSettingsAction.ConfigureAllNotifications -> this.downstream.emit(value)
            else -> {}
        }
    }
}
