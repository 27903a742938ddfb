/*
 * Applies a tag selection for each upstream value, either to the interactor's draft or by saving
 * it straight away, then emits Unit downstream.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class TagSelectionSaveCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val action: TaskSortAndFilterAction.NewTagSelection,
    private val interactor: TaskSortAndFilterInteractor,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Either updates the draft or saves the new criteria right away, then signals completion.
        if (!action.isApplyImmediately) {
            // The draft path ignores the incoming value and builds on the current draftCriteria,
            // so each selection applies to the previous draft.
            interactor.draftCriteria.value = modifyCriteriaForNewTag(
                action = action,
                criteria = interactor.draftCriteria.value
            )
        } else {
            interactor.saveOptions(
                networkEid = action.networkEid,
                collectionType = action.collectionType,
                criteria = modifyCriteriaForNewTag(
                    action = action,
                    criteria = value as TaskSortAndFilterCriteria
                )
            )
        }
        // Reached only if the write above did not throw, so a failed save emits nothing.
        collector.emit(Unit)
    }
}
