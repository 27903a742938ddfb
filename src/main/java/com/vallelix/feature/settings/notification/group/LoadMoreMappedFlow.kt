/*
 * Flow that maps source metadata to HasMoreChanged results; each collect call starts a new
 * collection of the source through a fresh LoadMoreMapCollector.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.usecase.GroupMetaModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreMappedFlow(
    private val source: Flow<GroupMetaModel>
) : Flow<GroupNotificationSettingsResult> {
    override suspend fun collect(collector: FlowCollector<GroupNotificationSettingsResult>) {
        source.collect(LoadMoreMapCollector(collector))
    }
}
