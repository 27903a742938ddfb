/*
 * Adapts a Unit upstream into email notification lists by routing its signals through
 * EmailNotificationsCollector, and nothing runs until collect is called.
 */
package com.vallelix.storage.repository

import com.vallelix.module.data.model.domain.NotificationItem
import com.vallelix.module.data.model.domain.NotificationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmailNotificationsFlow(
    private val upstream: Flow<Unit>,
    private val itemsToObserve: List<NotificationItem>,
    private val repository: SettingsRepository
) : Flow<List<NotificationModel>> {

    override suspend fun collect(collector: FlowCollector<List<NotificationModel>>) {
        // Every collect call starts a separate upstream collection, and downstream.emit runs
        // inside the upstream's emit, so a slow consumer holds up the upstream.
        upstream.collect(
            collector = EmailNotificationsCollector(
                downstream = collector,
                itemsToObserve = itemsToObserve,
                repository = repository
            )
        )
    }
}
