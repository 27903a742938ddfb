/*
 * Filters an action stream down to EnableNotification: calling enableNotification builds only a
 * wrapper, and collecting it routes the upstream through a filtering collector into the caller's
 * collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GroupNotificationSettingsAction>.enableNotification(): Flow<GroupNotificationSettingsAction.EnableNotification> = ActionProcessorEnableNotificationFlow(this)

// Passes on only the EnableNotification actions of the upstream flow.
internal class ActionProcessorEnableNotificationFlow(
    private val upstream: Flow<GroupNotificationSettingsAction>,
) : Flow<GroupNotificationSettingsAction.EnableNotification> {
    // Collecting twice collects the upstream twice, each time with its own filtering collector; an
    // empty upstream completes with no emissions.
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction.EnableNotification>) {
        upstream.collect(ActionProcessorEnableNotificationCollector<GroupNotificationSettingsAction.EnableNotification>(collector))
    }
}
