/*
 * Turns an UnSelectTag action into the interactor's unselect flow and re-emits each of its values
 * downstream.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UnSelectTagFlatMap(
    private val interactor: SelectTagsInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: Any?,
    ) {
        // The cast throws for other actions; after it, action is smart-cast for the call.
        action as SelectTagsAction.UnSelectTag
        val result = interactor.unSelectTag(action)
        collector.emitAll(result)
    }
}
