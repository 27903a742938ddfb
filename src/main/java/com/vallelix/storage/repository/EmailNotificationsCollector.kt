/*
 * Maps each Unit signal from upstream to a fresh list of email notification states read from the
 * repository when the signal arrives, since the signal itself carries no data.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import kotlinx.coroutines.flow.FlowCollector

internal class EmailNotificationsCollector(
    private val downstream: FlowCollector<List<NotificationModel>>,
    private val itemsToObserve: List<NotificationItem>,
    private val repository: SettingsRepository
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(
            value = itemsToObserve.map { item ->
                NotificationModel(
                    item = item,
                    isEnabled = repository.emailNotificationSettingsMap[item] ?: false
                )
            }
        )
    }
}
