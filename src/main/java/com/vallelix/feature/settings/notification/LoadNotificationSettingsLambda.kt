/*
 * Loads push or email notification settings for the action's network, picking the interactor use
 * case by the action's settings type.
 */
package com.vallelix.feature.settings.notification

import kotlinx.coroutines.flow.FlowCollector

internal class LoadNotificationSettingsLambda(
    private val action: NotificationSettingsAction.Load,
    private val interactor: NotificationSettingsInteractor
) {

    suspend operator fun invoke(collector: FlowCollector<*>) {
        when (action.settingsType) {
            SettingsType.NOTIFICATION -> {
                // Push settings need a device id. If none is returned, nothing is loaded and the
                // call simply returns.
                interactor.getDeviceIdUseCase.execute()?.let {
                    interactor.loadPushNotificationSettingsUseCase.execute(action.networkEid, it)
                }
            }
            SettingsType.EMAIL -> interactor.loadUserSettingsUseCase.executeCo(action.networkEid)
            null -> {} // no-op
        }
    }

}
