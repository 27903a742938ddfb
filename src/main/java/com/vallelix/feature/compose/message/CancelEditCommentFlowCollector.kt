/*
 * Each value the source emits is type-checked here, and any match goes to the wrapped collector,
 * which the source then waits on.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

// Passes on only CancelEditComment values, dropping everything else.
@Suppress("UNCHECKED_CAST")
internal class CancelEditCommentFlowCollector<T : ComposeAction>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every other action type fail this check and are skipped without error.
        if (value is ComposeAction.CancelEditComment) {
            collector.emit(value as T)
        }
    }
}
