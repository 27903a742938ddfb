/*
 * Cold flow: each collect subscribes to the upstream snapshots again. A collector bound to the
 * action turns every snapshot into the criteria for one collection type, which can be null.
 * Nothing runs until a downstream collector starts.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows every criteria snapshot to the single collection type named by the action, keeping
 * nullability.
 */
class TaskSortAndFilterInteractorNewAssigneeSelectionCriteriaMap(
    private val upstream: Flow<TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewAssigneeSelection,
) : Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria?> {
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria?>) {
        upstream.collect(
            TaskSortAndFilterInteractorNewAssigneeSelectionCriteriaMapCollector(
                collector,
                action,
            ),
        )
    }
}
