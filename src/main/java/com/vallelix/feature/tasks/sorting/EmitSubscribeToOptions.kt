/*
 * Relays each view event from subscribeToOptions, given the subscribe action, into the collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend inline fun TaskSortAndFilterInteractor.emitSubscribeToOptions(
    collector: FlowCollector<TaskSortAndFilterViewEvent>,
    action: TaskSortAndFilterAction.SubscribeToOptions,
) {
    // If that flow never completes, this call never returns.
    collector.emitAll(subscribeToOptions(action))
}
