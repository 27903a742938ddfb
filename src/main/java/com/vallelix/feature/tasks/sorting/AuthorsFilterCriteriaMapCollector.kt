/*
 * Downstream collector used by AuthorsFilterCriteriaMap. For each bundle of all criteria it
 * receives, it passes on only the entry for the action's collection type.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorsFilterCriteriaMapCollector(
    private val collector: FlowCollector<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewAuthorsFilterSelection
) : FlowCollector<AllTaskSortAndFilterCriteria> {

    /**
     * Emits exactly one value per upstream value with no filtering. It suspends until the
     * downstream finishes, so a slow consumer holds back the upstream.
     */
    override suspend fun emit(value: AllTaskSortAndFilterCriteria) =
        collector.emit(
            value
                .getByType(action.collectionType)
        )
}
