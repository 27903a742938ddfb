/*
 * Makes a flow of criteria yield tag-selection results. Each collect call starts its own upstream
 * collection through a new LoadSelectedTagsDraftCollector, which does the per-value work.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTagsDraftFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTagSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : Flow<TaskSortAndFilterResult> {
    /**
     * Nothing is read until a collector arrives, and every value reaching it passes through the
     * draft check.
     */
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterResult>) {
        upstream.collect(
            collector = LoadSelectedTagsDraftCollector(
                downstream = collector,
                action = action,
                interactor = interactor,
            ),
        )
    }
}
