/*
 * Exposes the repository's sort and filter flow for one network eid as a callable use case.
 */
package com.vallelix.feature.tasks.usecase

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository

class ObserveTaskSortAndFilterUseCase(private val taskSortAndFilterRepository: TaskSortAndFilterRepository) {
    operator fun invoke(networkEid: String) = taskSortAndFilterRepository.getFlow(networkEid)
}
