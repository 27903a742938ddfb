/*
 * Passes a ShowAssignedByMe action to the interactor and relays the flow it returns.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest14(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.ShowAssignedByMe
    ) {
        val flow = interactor.showAssignedByMe(value)
        // Suspends until the flow ends and forwards each emitted value, in order.
        collector.emitAll(flow)
    }
}
