/*
 * Diagnostics screen state: a plain running flag plus three OneShot-wrapped outcomes, with
 * identity supplied through delegation to UiStateWithIdDelegate.
 */
package com.vallelix.feature.settings.notification.diagnostics

import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

data class NotificationsDiagnosticsState(
    val isRunning: Boolean,
    val dndStatus: OneShot<Boolean>,
    val pushNotificationTriggered: OneShot<Boolean>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
