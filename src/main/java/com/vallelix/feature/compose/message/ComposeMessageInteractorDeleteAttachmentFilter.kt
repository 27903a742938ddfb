/*
 * Exposes only the attachment-deletion actions from an upstream compose-action flow, so handlers
 * receive that action type directly without casting.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorDeleteAttachmentFilter(private val upstream: Flow<ComposeAction>) : Flow<ComposeAction.DeleteAttachment> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.DeleteAttachment>) {
        // Collection runs in the caller's coroutine.
        upstream.collect(ComposeMessageInteractorDeleteAttachmentFilterCollector<ComposeAction.DeleteAttachment>(collector))
    }
}
