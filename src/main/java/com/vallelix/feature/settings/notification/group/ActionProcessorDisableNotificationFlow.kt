/*
 * Filters an action stream down to DisableNotification: the extension only wraps the upstream, and
 * each collect feeds the upstream into a filtering collector bound to the caller's collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GroupNotificationSettingsAction>.disableNotification(): Flow<GroupNotificationSettingsAction.DisableNotification> = ActionProcessorDisableNotificationFlow(this)

// Passes on only the DisableNotification actions of the upstream flow.
internal class ActionProcessorDisableNotificationFlow(
    private val upstream: Flow<GroupNotificationSettingsAction>,
) : Flow<GroupNotificationSettingsAction.DisableNotification> {
    // Nothing is buffered; each matched action is handed on inside the upstream's own emit call.
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction.DisableNotification>) {
        upstream.collect(ActionProcessorDisableNotificationCollector<GroupNotificationSettingsAction.DisableNotification>(collector))
    }
}
