/*
 * Narrows an action stream to ConfigureAllNotifications: configureAll wraps the upstream lazily,
 * and collecting the result runs the upstream through a filtering collector that feeds the
 * caller's collector.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GroupNotificationSettingsAction>.configureAll(): Flow<GroupNotificationSettingsAction.ConfigureAllNotifications> =
    ActionProcessorConfigureAllNotificationsFlow(this)

// Passes on only the ConfigureAllNotifications actions of the upstream flow.
internal class ActionProcessorConfigureAllNotificationsFlow(
    private val upstream: Flow<GroupNotificationSettingsAction>,
) : Flow<GroupNotificationSettingsAction.ConfigureAllNotifications> {
    // A fresh filtering collector is built for each collect call, so a cold upstream restarts for
    // each collector; nothing is buffered, because each action is handed on inside the upstream's
    // own emit call.
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsAction.ConfigureAllNotifications>) {
        upstream.collect(ActionProcessorConfigureAllNotificationsCollector<GroupNotificationSettingsAction.ConfigureAllNotifications>(collector))
    }
}
