/*
 * Wraps any throwable in NotificationSettingsResult.Error and emits it on the given collector, so
 * the failure reaches collectors as a result rather than an exception.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

internal class ChangePrivacyLevelErrorHandler :
    suspend (FlowCollector<NotificationSettingsResult>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<NotificationSettingsResult>, value: Throwable) =
        flowCollector.emit(NotificationSettingsResult.Error(value))
}
