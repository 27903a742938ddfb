/*
 * Serves as a suspend extension-function value for flatMap-style operators, loading the selected
 * due-date filters through the interactor for an open action.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class OpenDueDateFilterSelectionFlatMap(
    private val interactor: TaskSortAndFilterInteractor
) : suspend FlowCollector<TaskSortAndFilterResult>.(action: TaskSortAndFilterAction.OpenDueDateFilterSelection) -> Unit {

    /**
     * The receiving collector gets every loaded result before invoke returns.
     */
    override suspend fun invoke(
        collector: FlowCollector<TaskSortAndFilterResult>,
        action: TaskSortAndFilterAction.OpenDueDateFilterSelection
    ) = collector.emitAll(
        interactor.loadSelectedDueDateFilters(action)
    )
}
