/*
 * Applies a new assignee selection to sort-and-filter criteria, either saving the result straight
 * away or storing it as the interactor's draft, depending on the action's flag.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

class TaskSortAndFilterInteractorNewAssigneeSelectionUpdateMapCollector<T>(
    private val collector: FlowCollector<Unit?>,
    private val action: TaskSortAndFilterAction.NewAssigneeSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : FlowCollector<T> {
    // Emits Unit when the criteria were changed, null when nothing changed.
    override suspend fun emit(value: T) {
        // The unchecked cast throws if upstream emits anything other than a single criteria set.
        value as TaskSortAndFilterRepository.TaskSortAndFilterCriteria
        val result: Unit?
        if (action.isApplyImmediately) {
            val criteria =
                newAssigneeSelectionModifyCriteria(
                    action,
                    interactor,
                    value,
                )
            if (criteria != null) {
                // Persists under networkEid and the collection type before signalling the change.
                interactor.saveOptions(action.networkEid, action.collectionType, criteria)
                result = Unit
            } else {
                result = null
            }
        } else {
            // This path ignores the emitted value and builds on the interactor's current draft
            // instead.
            val criteria =
                newAssigneeSelectionModifyCriteria(action, interactor, interactor.draftCriteria.value)
            if (criteria != null) {
                interactor.draftCriteria.value = criteria
                result = Unit
            } else {
                result = null
            }
        }
        collector.emit(result)
    }
}
