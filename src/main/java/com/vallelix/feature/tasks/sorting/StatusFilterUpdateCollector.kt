/*
 * Handles each incoming criteria value for a status selection by either rewriting the interactor's
 * draft criteria or saving modified criteria, then emitting Unit downstream.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterAction.NewStatusFilterSelection
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class StatusFilterUpdateCollector(
    private val collector: FlowCollector<Unit>,
    private val action: NewStatusFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterCriteria> {

    override suspend fun emit(value: TaskSortAndFilterCriteria) {
        // Without immediate apply only the draft changes; otherwise the changed criteria are saved
        if (!action.isApplyImmediately) {
            // The draft is rebuilt from interactor.draftCriteria.value, not from the incoming
            // value, so the emitted criteria only trigger the update.
            interactor.draftCriteria.value = TaskSortAndFilterInteractor.modifyStatusFilterCriteria(
                action,
                interactor.draftCriteria.value
            )
        } else {
            val updateFilter = TaskSortAndFilterInteractor.modifyStatusFilterCriteria(action, value)
            // The save uses the action's networkEid and collectionType with the criteria derived
            // from the upstream value.
            interactor.saveOptions(action.networkEid, action.collectionType, updateFilter)
        }
        // Unit is emitted after either path; if saveOptions throws, this emission is skipped.
        collector.emit(Unit)
    }
}
