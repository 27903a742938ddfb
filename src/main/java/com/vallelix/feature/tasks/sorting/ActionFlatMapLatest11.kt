/*
 * Maps an OpenTaskStatusFilterScreen action to the interactor's selected task-status flow.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest11(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.OpenTaskStatusFilterScreen
    ) {
        val flow = interactor.loadSelectedTaskStatusFilter(value)
        // Suspends while that flow runs and hands each value to collector unchanged.
        collector.emitAll(flow)
    }
}
