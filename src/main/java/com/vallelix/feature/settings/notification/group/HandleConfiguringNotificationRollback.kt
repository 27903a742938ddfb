package com.vallelix.feature.settings.notification.group

import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringNotificationRollback(
    private val groupEid: String,
    private val interactor: GroupNotificationSettingsInteractor
) {

    // Clears the in-progress flag for the group, then passes the error on downstream.
    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke(error: Throwable) {
        // The flag is cleared before the rethrow, so the group is not left marked as in progress
        // after a failure.
        interactor.updateNotificationRequestsInProgress(groupEid, false)
        throw error
    }
}
