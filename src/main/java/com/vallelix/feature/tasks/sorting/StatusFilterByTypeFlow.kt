/*
 * Turns a flow of criteria for all collection types into a flow of criteria for one type by
 * collecting upstream through a StatusFilterByTypeCollector built on each collect call.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterAction.NewStatusFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterByTypeFlow(
    private val flow: Flow<AllTaskSortAndFilterCriteria>,
    private val action: NewStatusFilterSelection
) : Flow<TaskSortAndFilterCriteria> {

    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterCriteria>) {
        // The action is fixed at construction, so every collection selects the same
        // collectionType.
        flow.collect(
            StatusFilterByTypeCollector(
                collector = collector,
                action = action
            )
        )
    }
}
