/*
 * Maps an OpenSortAndOrderSelection action to the interactor's sort-and-order flow.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest12(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.OpenSortAndOrderSelection
    ) {
        val flow = interactor.loadSortAndOrderFilter(value)
        // Suspends until that flow ends and forwards each value in the order it was emitted.
        collector.emitAll(flow)
    }
}
