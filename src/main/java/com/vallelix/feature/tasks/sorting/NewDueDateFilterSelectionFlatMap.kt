/*
 * Serves as a suspend extension-function value for flatMap-style operators, handling a new
 * due-date filter selection through the interactor.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NewDueDateFilterSelectionFlatMap(
    private val interactor: TaskSortAndFilterInteractor
) : suspend FlowCollector<TaskSortAndFilterResult>.(action: TaskSortAndFilterAction.NewDueDateFilterSelection) -> Unit {

    /**
     * emitAll returns only once the interactor's flow completes, and it passes each result on in
     * order.
     */
    override suspend fun invoke(
        collector: FlowCollector<TaskSortAndFilterResult>,
        action: TaskSortAndFilterAction.NewDueDateFilterSelection
    ) = collector.emitAll(interactor.newDueDateFilterSelection(action))
}
