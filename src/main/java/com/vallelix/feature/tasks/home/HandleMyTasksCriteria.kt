/*
 * Recalculates due-date filters with the offset included only when a load starts at offset 0;
 * later pages keep the existing filters.
 */
package com.vallelix.feature.tasks.home

import com.vallelix.feature.tasks.data.TasksAction
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository

internal suspend fun TasksInteractor.handleMyTasksCriteria(
    action: TasksAction.LoadMyTasksData,
    criteria: TaskSortAndFilterRepository.TaskSortAndFilterCriteria,
) {
    if (action.offset == 0) {
        calculateDueDateFilters(
            criteria = criteria,
            includeOffset = true,
        )
    }
}
