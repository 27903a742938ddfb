/*
 * Collects the nullable Unit upstream through NewAssigneeSelectionTransformCollector, which
 * receives the non-null Unit collector; nothing runs until invoke is called.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskSortAndFilterInteractorNewAssigneeSelectionTransform1(
    private val upstream: Flow<Unit?>,
) {
    suspend fun invoke(collector: FlowCollector<Unit>) {
        upstream.collect(NewAssigneeSelectionTransformCollector(collector))
    }
}
