/*
 * Forwards Subscribe actions from an upstream collection to a downstream collector and discards
 * every other action.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorSubscribeCollector<T>(
    private val downstream: FlowCollector<GroupNotificationSettingsAction.Subscribe>,
) : FlowCollector<GroupNotificationSettingsAction> {
    override suspend fun emit(value: GroupNotificationSettingsAction) {
        // Non-matching actions return at once, letting the upstream move on without any downstream
        // call.
        when (value) {
            is GroupNotificationSettingsAction.Subscribe -> this.downstream.emit(value)
            else -> {}
        }
    }
}
