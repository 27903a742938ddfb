/*
 * Relays each view event from sortOptionsChanged, given the changed-sort action, into the
 * collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitSortOptionsChanged(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.SortOptionsChanged,
) {
    // Any exception from that flow reaches the caller.
    collector.emitAll(sortOptionsChanged(action))
}
