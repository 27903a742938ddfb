/*
 * Narrows an untyped action flow to its delete-attachment actions. Each collection of the upstream
 * is wrapped in the matching filter collector, which does the type check.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the [ComposeTaskAction.DeleteAttachment] values of the upstream action flow.
 */
class ComposeTaskInteractorDeleteAttachmentActionFilter(private val upstream: Flow<*>) : Flow<ComposeTaskAction.DeleteAttachment> {
    /**
     * Every call starts a fresh collection of the upstream and returns only when that upstream
     * completes or throws.
     */
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.DeleteAttachment>) {
        upstream.collect(ComposeTaskInteractorDeleteAttachmentActionFilterCollector(collector))
    }
}
