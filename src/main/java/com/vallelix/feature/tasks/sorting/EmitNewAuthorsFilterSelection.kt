/*
 * Passes the authors selection action to the interactor and relays the resulting view events to
 * the collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitNewAuthorsFilterSelection(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.NewAuthorsFilterSelection,
) {
    // Errors from that flow propagate to the caller.
    collector.emitAll(newAuthorsFilterSelection(action))
}
