package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that re-subscribes to source on every collect; each criteria value is handed to
 * StatusFilterUpdateCollector along with the action and interactor.
 */
internal class StatusFilterSelectionMapFlow(
    private val source: Flow<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewStatusFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Completes only when source completes, and any exception from source or the collector
        // propagates to the caller.
        source.collect(
            StatusFilterUpdateCollector(
                collector = collector,
                action = action,
                interactor = interactor
            )
        )
    }
}
