/*
 * Applies a SortOptionsChanged action to each criteria value it receives, either into the
 * interactor's shared draft or by saving it, and then sends a Unit signal downstream.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionsChangedSaveCollector(
    private val downstream: FlowCollector<Unit>,
    private val action: TaskSortAndFilterAction.SortOptionsChanged,
    private val interactor: TaskSortAndFilterInteractor
) : FlowCollector<TaskSortAndFilterRepository.TaskSortAndFilterCriteria> {

    // Either updates the draft criteria or saves the changed criteria right away.
    override suspend fun emit(value: TaskSortAndFilterRepository.TaskSortAndFilterCriteria) {
        // In the draft branch the incoming value is ignored, and the change is layered onto
        // whatever the draft already holds.
        if (!action.isApplyImmediately) {
            interactor.draftCriteria.value =
                interactor.modifyCriteriaForSortOptions(
                    action = action,
                    oldCriteria = interactor.draftCriteria.value
                )
        } else {
            // Saving builds on the received criteria, not on the draft, and it is keyed by the
            // action's networkEid and collection type.
            interactor.saveOptions(
                networkEid = action.networkEid,
                collectionType = action.collectionType,
                criteria = interactor.modifyCriteriaForSortOptions(
                    action = action,
                    oldCriteria = value
                )
            )
        }
        // Unit is sent only after either branch finishes, so downstream gets exactly one signal
        // per upstream value.
        downstream.emit(Unit)
    }
}
