/*
 * The four outcomes the diagnostics view model reduces into state: Do Not Disturb status, API push
 * success, a run-state change, or a caught error.
 */
package com.vallelix.feature.settings.notification.diagnostics

sealed class NotificationsDiagnosticsResult {
    data class DndStatusResult(val isEnabled: Boolean) : NotificationsDiagnosticsResult()
    data class ApiPushNotificationResult(val isSuccessful: Boolean) : NotificationsDiagnosticsResult()
    data class UpdateRunStatus(val isRunning: Boolean) : NotificationsDiagnosticsResult()
    data class Error(val throwable: Throwable) : NotificationsDiagnosticsResult()
}
