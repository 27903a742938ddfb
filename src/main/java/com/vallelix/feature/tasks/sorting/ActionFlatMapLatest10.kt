/*
 * Maps an OpenAuthorFilterScreen action to the interactor's selected-author flow.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest10(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.OpenAuthorFilterScreen
    ) {
        val flow = interactor.loadSelectedAuthorFilter(value)
        // Suspends until the flow ends and forwards every value it emits, in order.
        collector.emitAll(flow)
    }
}
