/*
 * Forwards each result from the interactor's apply-filters flow into the receiving collector,
 * suspending until that flow completes.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<TaskListResult>.emitApplyFilters(
    interactor: TaskListInteractor,
    filters: TaskListAction.ApplyFilters,
) {
    emitAll(interactor.applyFilters(filters))
}
