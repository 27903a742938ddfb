/*
 * Exposes only the edit-comment load actions from an upstream compose-action flow, typed so
 * consumers need no cast.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorLoadEditCommentFilter(private val upstream: Flow<ComposeAction>) : Flow<ComposeAction.LoadEditCommentData> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadEditCommentData>) {
        // A new filter wraps each collector.
        upstream.collect(ComposeMessageInteractorLoadEditCommentFilterCollector<ComposeAction.LoadEditCommentData>(collector))
    }
}
