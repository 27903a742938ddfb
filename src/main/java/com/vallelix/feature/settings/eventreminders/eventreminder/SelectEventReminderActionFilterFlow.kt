/*
 * Narrows an upstream flow to select-reminder actions by collecting it through
 * SelectEventReminderActionFilterCollector. Each collect call collects the upstream again.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectEventReminderActionFilterFlow(private val flow: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SelectEventReminderActionFilterCollector(collector))
    }
}
