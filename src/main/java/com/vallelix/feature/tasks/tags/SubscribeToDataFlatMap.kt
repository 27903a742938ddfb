/*
 * Turns a SubscribeToData action into the interactor's data flow and re-emits each of its values
 * downstream.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeToDataFlatMap(
    private val interactor: SelectTagsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        action as SelectTagsAction.SubscribeToData
        val result = interactor.subscribeToData()
        // emitAll suspends this call until the interactor's flow completes or is cancelled.
        collector.emitAll(result)
    }
}
