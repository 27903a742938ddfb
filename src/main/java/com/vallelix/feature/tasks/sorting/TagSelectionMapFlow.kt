/*
 * Cold flow that maps the all-criteria source down to the criteria for the tag action's collection
 * type. Each collect starts a new collection of the source and routes its values through a fresh
 * TagSelectionMapCollector.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagSelectionMapFlow(
    private val source: Flow<AllTaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewTagSelection,
) : Flow<TaskSortAndFilterCriteria> {
    override suspend fun collect(
        collector: FlowCollector<TaskSortAndFilterCriteria>
    ) {
        source.collect(
            TagSelectionMapCollector(
                collector = collector,
                action = action
            )
        )
    }
}
