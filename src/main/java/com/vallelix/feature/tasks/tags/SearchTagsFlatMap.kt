/*
 * Turns a SearchTags action into the interactor's search flow and re-emits each of its values
 * downstream.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SearchTagsFlatMap(
    private val interactor: SelectTagsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        // The cast throws for other actions; after it, action is smart-cast for the call.
        action as SelectTagsAction.SearchTags
        val result = interactor.searchTags(action)
        collector.emitAll(result)
    }
}
