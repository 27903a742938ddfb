/*
 * Turns a stream of diagnostics actions into results by sending each action type to its own
 * handler and merging what they emit. One handler reads the current user's do-not-disturb flag.
 * Another asks the settings service to push a test notification to this device. A third echoes the
 * test run status back. Failures in the push handler become a false result, so the merged stream
 * keeps running.
 */
package com.vallelix.feature.settings.notification.diagnostics

import com.vallelix.api.webservice.SettingsService
import com.vallelix.module.data.model.api.request.DebugPushNotificationsRequest
import com.vallelix.storage.repository.user.UserRepository
import com.vallelix.usecase.GetDeviceIdUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class NotificationsDiagnosticsInteractor(
    private val userRepository: UserRepository,
    private val settingsService: SettingsService,
    private val getDeviceIdUseCase: GetDeviceIdUseCase
) : CoInteractor<NotificationsDiagnosticsAction, NotificationsDiagnosticsResult> {

    /**
     * Each action type has its own flatMapLatest, so a repeated action cancels only that type's
     * unfinished handler, while the other types keep running alongside it.
     */
    override fun actionProcessor(action: Flow<NotificationsDiagnosticsAction>): Flow<NotificationsDiagnosticsResult> =
        merge(
            action.filterIsInstance<NotificationsDiagnosticsAction.CheckDndStatus>().flatMapLatest { checkDndStatus() },
            action.filterIsInstance<NotificationsDiagnosticsAction.TriggerPushNotificationFromApi>().flatMapLatest { triggerPushNotification() },
            action.filterIsInstance<NotificationsDiagnosticsAction.UpdateTestStatus>().flatMapLatest { startTest(it) }
        )

    private fun checkDndStatus(): Flow<NotificationsDiagnosticsResult.DndStatusResult> = flow {
        val currentUser = userRepository.getCurrentUser()
        // A missing user or missing dnd settings both give false.
        val isEnabled = currentUser?.dnd?.dndEnabled ?: false
        emit(
            NotificationsDiagnosticsResult.DndStatusResult(isEnabled)
        )
    }

    private fun triggerPushNotification() = flow<NotificationsDiagnosticsResult.ApiPushNotificationResult> {
        // A missing device id ends the flow with a failed result for this request.
        val deviceId = getDeviceIdUseCase.execute() ?: run {
            emit(NotificationsDiagnosticsResult.ApiPushNotificationResult(false))
            return@flow
        }
        settingsService.debugPushNotifications(
            DebugPushNotificationsRequest(deviceId)
        )
        // True is emitted only after debugPushNotifications returns without throwing.
        emit(
            NotificationsDiagnosticsResult.ApiPushNotificationResult(true)
        )
    }.catch {
        // Any exception from the device id lookup or the service call becomes a single false
        // result, and then this inner flow completes.
        emit(
            NotificationsDiagnosticsResult.ApiPushNotificationResult(false)
        )
    }

    /**
     * Emits the action's isRunning value once and does no test work itself.
     */
    private fun startTest(action: NotificationsDiagnosticsAction.UpdateTestStatus) = flow<NotificationsDiagnosticsResult.UpdateRunStatus> {
        emit(
            NotificationsDiagnosticsResult.UpdateRunStatus(action.isRunning)
        )
    }
}
