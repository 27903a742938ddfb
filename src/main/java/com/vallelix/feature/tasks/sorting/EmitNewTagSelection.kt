/*
 * Relays every view event the interactor produces for a new tag selection into the collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitNewTagSelection(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.NewTagSelection,
) {
    // Events keep the order the source flow gives them.
    collector.emitAll(newTagSelection(action))
}
