/*
 * Forwards LoadMore actions from an upstream collection to a downstream collector and drops every
 * other action.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadMoreCollector<T>(
    private val downstream: FlowCollector<GroupNotificationSettingsAction.LoadMore>,
) : FlowCollector<GroupNotificationSettingsAction> {
    override suspend fun emit(value: GroupNotificationSettingsAction) {
        // Repeated LoadMore actions are all forwarded; no deduplication happens here.
        when (value) {
            is GroupNotificationSettingsAction.LoadMore -> this.downstream.emit(value)
            else -> {}
        }
    }
}
