/*
 * Marks the start of a setting change by emitting SettingChangeStarted into the supplied
 * collector.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeSettingStartedLambda {

    suspend operator fun invoke(collector: FlowCollector<NotificationSettingsResult>) {
        collector.emit(NotificationSettingsResult.SettingChangeStarted)
    }

}
