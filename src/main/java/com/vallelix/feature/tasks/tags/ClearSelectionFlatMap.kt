/*
 * Turns a ClearSelection action into the interactor's clear-selection flow and re-emits each of
 * its values.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ClearSelectionFlatMap(
    private val interactor: SelectTagsInteractor,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, action: Any?) {
        // The cast fails with an exception for any other action.
        action as SelectTagsAction.ClearSelection
        val result = interactor.clearSelection()
        collector.emitAll(result)
    }
}
