/*
 * Collects the given criteria flow through a DueDateFilterTransformCollector that wraps the
 * collector passed to invoke, so nothing runs until invoke is called.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterTransform(private val flow: Flow<TaskSortAndFilterCriteria>) {

    suspend operator fun invoke(collector: FlowCollector<TaskSortAndFilterCriteria>) {
        flow.collect(DueDateFilterTransformCollector(collector))
    }
}
