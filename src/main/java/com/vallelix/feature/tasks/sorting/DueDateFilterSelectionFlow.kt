/*
 * Wraps the combined-criteria flow so that collecting it yields due-date filter selection results
 * built by DueDateFilterSelectionCollector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterSelectionFlow(
    private val flow: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenDueDateFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<TaskSortAndFilterResult> {

    /**
     * Each collect call hands the action and the interactor to a new collector.
     */
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterResult>) =
        flow.collect(DueDateFilterSelectionCollector(collector, action, interactor))
}
