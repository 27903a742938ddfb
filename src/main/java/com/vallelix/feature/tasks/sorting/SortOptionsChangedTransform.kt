/*
 * Collects SortOptionsChanged actions and passes them to a SortOptionsChangedTransformCollector
 * that wraps the given Unit collector.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SortOptionsChangedTransform(
    private val flow: Flow<TaskSortAndFilterAction.SortOptionsChanged>
) {

    /**
     * Suspends until the action flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        flow.collect(
            SortOptionsChangedTransformCollector(
                downstream = collector
            )
        )
    }
}
