/*
 * Applies an authors-filter selection: either into the interactor's draft or saved at once. It
 * then emits Unit after the update completes.
 */
package com.vallelix.feature.tasks.sorting

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import kotlinx.coroutines.flow.FlowCollector

internal class AuthorsFilterUpdateMapCollector(
    private val collector: FlowCollector<Unit>,
    private val action: TaskSortAndFilterAction.NewAuthorsFilterSelection,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterCriteria> {
    override suspend fun emit(value: TaskSortAndFilterCriteria) {
        // Without immediate apply only the draft changes; otherwise the change is saved at once
        if (!action.isApplyImmediately) {
            // The incoming value is ignored here, so the selection builds on whatever is already
            // in the draft, including earlier unsaved changes.
            interactor.draftCriteria.value =
                modifyAuthorsCriteria(action, interactor.draftCriteria.value)
        } else {
            interactor.saveOptions(
                action.networkEid,
                action.collectionType,
                modifyAuthorsCriteria(action, value)
            )
        }
        // Reached after either branch, giving one Unit per upstream value. If saveOptions throws,
        // nothing is emitted.
        collector.emit(Unit)
    }
}
