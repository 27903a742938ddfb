/*
 * Narrows an untyped source flow to its OpenDueDateFilterSelection actions.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val source: Flow<Any?>,
) : Flow<TaskSortAndFilterAction.OpenDueDateFilterSelection> {

    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterAction.OpenDueDateFilterSelection>) {
        // Each collect call collects source anew, so a cold source runs again for every collector.
        source.collect(FilterIsInstanceCollector(collector))
    }
}
