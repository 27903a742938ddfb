/*
 * Turns screen calls into actions posted to the CoViewModel base, which is built with the
 * interactor, and folds each result into state through stateReducer.
 */
package com.vallelix.feature.settings.notification.diagnostics

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class NotificationsDiagnosticsViewModel(interactor: NotificationsDiagnosticsInteractor) :
    CoViewModel<NotificationsDiagnosticsAction, NotificationsDiagnosticsResult, NotificationsDiagnosticsState>(
        interactor
    ) {

    /**
     * Starts idle, with no outcome recorded before the first result arrives.
     */
    override fun getDefaultState(): NotificationsDiagnosticsState = NotificationsDiagnosticsState(
        isRunning = false,
        dndStatus = OneShot.empty(),
        pushNotificationTriggered = OneShot.empty(),
        error = OneShot.empty()
    )

    fun checkDndStatus() {
        postAction(NotificationsDiagnosticsAction.CheckDndStatus)
    }

    fun triggerPushNotification() {
        postAction(NotificationsDiagnosticsAction.TriggerPushNotificationFromApi)
    }

    /**
     * Setting false does not clear earlier outcomes, because the reducer changes only isRunning.
     */
    fun updateRunStatus(isRunning: Boolean) {
        postAction(NotificationsDiagnosticsAction.UpdateTestStatus(isRunning))
    }

    /**
     * Each branch replaces one field and keeps the rest of prevState. For example,
     * DndStatusResult(true) while running gives isRunning true and dndStatus OneShot(true). Error
     * leaves isRunning unchanged. The when covers the whole sealed class, so a new result type
     * needs its own branch here.
     */
    override fun stateReducer() = { prevState: NotificationsDiagnosticsState, result: NotificationsDiagnosticsResult ->
        when (result) {
            is NotificationsDiagnosticsResult.UpdateRunStatus -> {
                prevState.copy(isRunning = result.isRunning)
            }
            is NotificationsDiagnosticsResult.DndStatusResult -> {
                prevState.copy(dndStatus = OneShot(result.isEnabled))
            }
            is NotificationsDiagnosticsResult.ApiPushNotificationResult -> {
                prevState.copy(pushNotificationTriggered = OneShot(result.isSuccessful))
            }
            is NotificationsDiagnosticsResult.Error -> {
                prevState.copy(error = OneShot(result.throwable))
            }
        }
    }
}
