/*
 * Turns a stream of criteria into a stream of Unit signals by sending each upstream value through
 * the save collector with the given action and interactor.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionsChangedSaveFlow(
    private val upstream: Flow<TaskSortAndFilterRepository.TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.SortOptionsChanged,
    private val interactor: TaskSortAndFilterInteractor
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The draft is updated or the criteria are saved only while this flow is being collected.
        upstream.collect(
            SortOptionsChangedSaveCollector(
                downstream = collector,
                action = action,
                interactor = interactor
            )
        )
    }
}
