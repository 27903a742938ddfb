/*
 * Forwards edit-comment load actions downstream and drops all other compose actions.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorLoadEditCommentFilterCollector<T>(private val downstream: FlowCollector<ComposeAction.LoadEditCommentData>) : FlowCollector<ComposeAction> {
    override suspend fun emit(value: ComposeAction) {
        // The forwarded actions keep their relative order.
        if (value is ComposeAction.LoadEditCommentData) downstream.emit(value)
    }
}
