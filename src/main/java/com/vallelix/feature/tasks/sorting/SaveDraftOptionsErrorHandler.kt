/*
 * Emits a caught Throwable downstream as TaskSortAndFilterResult.Error, so the failure reaches the
 * collector as a result value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class SaveDraftOptionsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<TaskSortAndFilterResult>,
        e: Throwable,
    ) {
        collector.emit(
            TaskSortAndFilterResult.Error(e)
        )
    }
}
