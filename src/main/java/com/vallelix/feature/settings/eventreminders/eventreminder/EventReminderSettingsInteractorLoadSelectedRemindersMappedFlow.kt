/*
 * Presents a Flow of HasRemindersModel as a Flow of reminder lists; its upstream type matches the
 * filtered flow's output, so the two can be chained.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import com.vallelix.module.data.model.domain.HasRemindersModel
import com.vallelix.module.data.model.domain.ReminderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EventReminderSettingsInteractorLoadSelectedRemindersMappedFlow(
    private val upstream: Flow<HasRemindersModel>,
) : Flow<List<ReminderModel>> {
    /**
     * Every collect re-collects upstream through a fresh map collector, so nothing is kept between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<List<ReminderModel>>) {
        upstream.collect(EventReminderSettingsInteractorLoadSelectedRemindersMapCollector(collector))
    }
}
