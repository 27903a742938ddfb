/*
 * Presents an untyped flow as a Flow of HasRemindersModel.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.module.data.model.domain.HasRemindersModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EventReminderSettingsInteractorLoadSelectedRemindersFilteredFlow(
    private val upstream: Flow<Any?>,
) : Flow<HasRemindersModel> {
    /**
     * Each collect re-collects upstream through a new filter collector, so other value types never
     * reach the caller, and upstream exceptions pass straight through.
     */
    override suspend fun collect(collector: FlowCollector<HasRemindersModel>) {
        upstream.collect(EventReminderSettingsInteractorLoadSelectedRemindersFilterCollector(collector))
    }
}
