/*
 * Runs the configure-all action as a flow collector extension and forwards every result of the
 * interactor's flow to the caller.
 */
package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class EnableAllNotificationsCollector(
    private val action: GroupNotificationSettingsAction.ConfigureAllNotifications,
    private val interactor: GroupNotificationSettingsInteractor
) {

    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke() {
        // Only NEUTRAL or DISABLED yields true; any other status asks for disabling.
        val isEnable = action.currentStatus == AllSelectedResult.NEUTRAL ||
            action.currentStatus == AllSelectedResult.DISABLED
        interactor.handleConfiguringAllNotification(
            action.networkEid,
            action.type,
            action.currentStatus,
            isEnable
        ).let { emitAll(it) }
    }
}
