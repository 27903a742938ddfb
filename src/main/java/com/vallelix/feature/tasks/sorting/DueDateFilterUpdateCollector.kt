/*
 * Handles each incoming criteria value for a due-date selection by either rewriting the
 * interactor's draft criteria or saving modified criteria, then emitting Unit downstream.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterAction.NewDueDateFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class DueDateFilterUpdateCollector(
    private val collector: FlowCollector<Unit>,
    private val action: NewDueDateFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterCriteria> {

    override suspend fun emit(criteria: TaskSortAndFilterCriteria) {
        // Without immediate apply only the draft changes; otherwise the changed criteria are saved
        if (!action.isApplyImmediately) {
            // The draft is rebuilt from its own current value, not from the emitted criteria, so
            // the incoming value only triggers the change.
            interactor.draftCriteria.value = TaskSortAndFilterInteractor.modifyDueDateFilterCriteria(
                action,
                interactor.draftCriteria.value
            )
        } else {
            val updateFilter =
                TaskSortAndFilterInteractor.modifyDueDateFilterCriteria(action, criteria)
            // saveOptions is keyed by the action's networkEid and collectionType, and it receives
            // criteria derived from the upstream value.
            interactor.saveOptions(action.networkEid, action.collectionType, updateFilter)
        }
        // Unit is emitted on both paths; if saveOptions throws, this emission is skipped.
        collector.emit(Unit)
    }
}
