/*
 * Passes ToggleCommentable values in arrival order to the wrapped collector, which runs inside the
 * source's own collect call.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ToggleCommentable values, dropping everything else.
@Suppress("UNCHECKED_CAST")
internal class ToggleCommentableFlowCollector<T : ComposeAction>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ComposeAction.ToggleCommentable) {
            collector.emit(value as T)
        }
    }
}
