/*
 * A Flow<Unit> that, each time it is collected, collects the source criteria flow through a new
 * DueDateFilterUpdateCollector, so one Unit is emitted per handled upstream value.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterAction.NewDueDateFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterUpdateFlow(
    private val flow: Flow<TaskSortAndFilterCriteria>,
    private val action: NewDueDateFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Collection suspends here until the source flow completes or fails.
        flow.collect(
            DueDateFilterUpdateCollector(
                collector = collector,
                action = action,
                interactor = interactor
            )
        )
    }
}
