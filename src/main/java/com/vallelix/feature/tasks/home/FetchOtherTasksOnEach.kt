/*
 * Recomputes the other-tasks due-date filters for each new criteria, but only when the load starts
 * at offset 0.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository

internal class FetchOtherTasksOnEach(
    private val action: TasksAction.LoadOtherTasksData,
    private val interactor: TasksInteractor
) {
    suspend operator fun invoke(criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria) {
        // Pages after the first reuse whatever filters were last calculated.
        if (action.offset == 0) interactor.calculateDueDateFilters(
            criteria = criteria,
            isMyTasks = false
        )
    }
}
