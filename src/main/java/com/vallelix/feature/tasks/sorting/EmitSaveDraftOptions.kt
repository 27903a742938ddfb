/*
 * Forwards to the collector each view event that saveDraftOptions produces for the given action.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitSaveDraftOptions(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.SaveDraftOptions,
) {
    // Suspends until that flow completes.
    collector.emitAll(saveDraftOptions(action))
}
