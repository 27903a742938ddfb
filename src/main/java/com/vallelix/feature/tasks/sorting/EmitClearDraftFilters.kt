/*
 * Forwards every view event from the interactor's clearDraftFilters flow to the given collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitClearDraftFilters(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    @Suppress("UNUSED_PARAMETER") action: TaskSortAndFilterAction.ClearDraftFilters,
) {
    // Suspends until that flow completes.
    collector.emitAll(clearDraftFilters())
}
