/*
 * Closed set of three diagnostics actions: setting the running flag, checking Do Not Disturb, and
 * triggering a push from the API.
 */
package com.vallelix.feature.settings.notification.diagnostics

sealed class NotificationsDiagnosticsAction {
    data class UpdateTestStatus(val isRunning: Boolean) : NotificationsDiagnosticsAction()
    data object CheckDndStatus : NotificationsDiagnosticsAction()
    data object TriggerPushNotificationFromApi : NotificationsDiagnosticsAction()
}
