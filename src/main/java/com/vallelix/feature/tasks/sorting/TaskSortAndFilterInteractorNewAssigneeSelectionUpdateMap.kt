/*
 * Cold flow: each collect re-subscribes upstream and hands every value to a collector that either
 * saves through the interactor or rewrites its draft. Collecting twice therefore repeats those
 * writes.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the assignee selection per upstream value and reports whether anything changed.
 */
class TaskSortAndFilterInteractorNewAssigneeSelectionUpdateMap(
    private val upstream: Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria?>,
    private val action: TaskSortAndFilterAction.NewAssigneeSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        upstream.collect(
            TaskSortAndFilterInteractorNewAssigneeSelectionUpdateMapCollector(
                collector,
                action,
                interactor,
            ),
        )
    }
}
