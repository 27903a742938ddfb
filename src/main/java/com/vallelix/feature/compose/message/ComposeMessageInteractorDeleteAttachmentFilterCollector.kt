/*
 * Lets only attachment-deletion actions through to the downstream collector and discards the rest.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorDeleteAttachmentFilterCollector<T>(private val downstream: FlowCollector<ComposeAction.DeleteAttachment>) : FlowCollector<ComposeAction> {
    override suspend fun emit(value: ComposeAction) {
        // If upstream has no deletion actions, downstream receives nothing.
        if (value is ComposeAction.DeleteAttachment) downstream.emit(value)
    }
}
