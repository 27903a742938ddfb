/*
 * Turns a LoadDraftOptions action into the interactor's flow and relays it.
 */
package com.vallelix.feature.tasks.sorting

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ActionFlatMapLatest1(
    private val interactor: TaskSortAndFilterInteractor,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: TaskSortAndFilterAction.LoadDraftOptions
    ) {
        val flow = interactor.loadDraftOptions(value)
        // Suspends while that flow runs and passes each value on to collector unchanged.
        collector.emitAll(flow)
    }
}
