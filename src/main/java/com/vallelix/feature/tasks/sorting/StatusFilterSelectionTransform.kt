/*
 * Wraps a criteria flow so that invoking it collects the source through a
 * StatusFilterSelectionTransformCollector that feeds the given result collector.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterSelectionTransform(
    private val source: Flow<TaskSortAndFilterCriteria>
) {
    suspend operator fun invoke(collector: FlowCollector<TaskSortAndFilterResult>) {
        // Suspends until the source completes or fails.
        source.collect(
            collector = StatusFilterSelectionTransformCollector(collector = collector)
        )

    }
}
