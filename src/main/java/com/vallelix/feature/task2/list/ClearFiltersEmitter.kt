/*
 * Relays each result of the interactor's clear-filters flow into the receiving collector and
 * returns only once that flow finishes.
 */
package com.vallelix.feature.task2.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<TaskListResult>.emitClearFilters(
    interactor: TaskListInteractor,
    filters: TaskListAction.ClearFilters,
) {
    emitAll(interactor.clearFilters(filters))
}
