/*
 * Hands the status selection to the interactor and forwards each resulting view event to the
 * collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitNewStatusFilterSelection(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.NewStatusFilterSelection,
) {
    // Returns once the source flow finishes.
    collector.emitAll(newStatusFilterSelection(action))
}
