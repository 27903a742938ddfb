/*
 * Cold flow that, on each collect, runs the criteria source through a new
 * TagSelectionSaveCollector. That collector applies the tag action to the draft or the saved
 * options and forwards a Unit after each value it handles.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagSelectionSaveFlow(
    private val source: Flow<TaskSortAndFilterCriteria>,
    private val action: TaskSortAndFilterAction.NewTagSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            TagSelectionSaveCollector(
                collector = collector,
                action = action,
                interactor = interactor,
            )
        )
    }
}
