/*
 * Makes a flow of criteria yield status-filter results. Each collect call starts its own upstream
 * collection through a new LoadSelectedTaskStatusFilterDraftCollector, which picks draft or stored
 * criteria per value.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadSelectedTaskStatusFilterDraftFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.OpenTaskStatusFilterScreen,
    private val interactor: TaskSortAndFilterInteractor,
) : Flow<TaskSortAndFilterResult> {
    /**
     * Upstream values are read only while this collect runs, and each collector gets a separate
     * upstream pass.
     */
    override suspend fun collect(collector: FlowCollector<TaskSortAndFilterResult>) {
        upstream.collect(
            collector = LoadSelectedTaskStatusFilterDraftCollector(
                downstream = collector,
                action = action,
                interactor = interactor,
            ),
        )
    }
}
