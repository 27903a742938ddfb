/*
 * Turns a failure into a result value by emitting NotificationSettingsResult.Error, wrapping the
 * given throwable, into the collector.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeSettingErrorLambda {

    suspend operator fun invoke(collector: FlowCollector<NotificationSettingsResult>, e: Throwable) {
        collector.emit(NotificationSettingsResult.Error(e))
    }

}
