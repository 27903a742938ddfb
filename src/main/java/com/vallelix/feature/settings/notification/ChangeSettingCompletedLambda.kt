/*
 * Signals the end of a setting change by emitting a single SettingChangeCompleted result into the
 * supplied collector.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeSettingCompletedLambda {

    suspend operator fun invoke(collector: FlowCollector<NotificationSettingsResult>, e: Throwable?) {
        collector.emit(NotificationSettingsResult.SettingChangeCompleted)
    }

}
