/*
 * Turns a flow of all sort-and-filter criteria into sort-and-order selections for one action. Each
 * collect subscribes to upstream afresh, and the wrapping collector converts every emitted value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskSortAndFilterInteractorLoadSortAndOrderFilterSelectionMap(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenSortAndOrderSelection,
) : Flow<TaskSortAndFilterResult.OpenSortAndOrderSelection> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterResult.OpenSortAndOrderSelection>) {
        upstream.collect(
            TaskSortAndFilterInteractorLoadSortAndOrderFilterSelectionMapCollector(
                collector,
                action,
            ),
        )
    }
}
