/*
 * Passes a NewAssigneeSelection action to the interactor and relays the flow it returns.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest13(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.NewAssigneeSelection
    ) {
        val flow = interactor.newAssigneeSelection(value)
        // Suspends while that flow runs and hands on every value without change.
        collector.emitAll(flow)
    }
}
