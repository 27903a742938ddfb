/*
 * Forwards only ClearSelection actions to the wrapped collector and silently drops every other
 * value.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

class ClearSelectionFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SelectTagsAction.ClearSelection) {
            collector.emit(value)
        }
    }
}
