/*
 * Turns a LoadTags action into the interactor's load-tags flow and re-emits each of its values
 * downstream.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadTagsFlatMap(
    private val interactor: SelectTagsInteractor,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, action: Any?) {
        // The cast throws for other actions and smart-casts action for the call.
        action as SelectTagsAction.LoadTags
        val result = interactor.loadTags(action)
        collector.emitAll(result)
    }
}
