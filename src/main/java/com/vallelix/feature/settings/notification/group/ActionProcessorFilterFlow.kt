/*
 * Wraps a flow of actions so that collecting it yields only LoadTitle actions, filtered through
 * ActionProcessorFilterCollector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorFilterFlow(
    private val flow: Flow<GroupNotificationSettingsAction>
) : Flow<GroupNotificationSettingsAction> {
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction>) {
        // Each collect call collects the upstream flow again.
        flow.collect(ActionProcessorFilterCollector(collector))
    }
}
