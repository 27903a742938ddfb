/*
 * Acts as an error handler for configure-all requests: it asks the interactor to revert to the
 * status fixed at construction for the given collection type.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector

internal class HandleConfiguringAllNotificationRollback(
    private val type: GroupsCollectionType,
    private val interactor: GroupNotificationSettingsInteractor,
    private val currentStatus: AllSelectedResult
) {

    // Restores the previous state, then passes the error on downstream.
    suspend operator fun FlowCollector<GroupNotificationSettingsResult>.invoke(error: Throwable) {
        // The revert finishes before the rethrow, so it runs even though the flow then fails.
        interactor.rollbackHandleConfiguringAllNotification(currentStatus, type)
        throw error
    }
}
