/*
 * Forwards the view events of loadSelectedTagsForTagSelection, called with the opening action, to
 * the collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitOpenTagSelection(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.OpenTagSelection,
) {
    // Nothing is emitted if that flow is empty.
    collector.emitAll(loadSelectedTagsForTagSelection(action))
}
