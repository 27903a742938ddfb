/*
 * Wraps a Flow<Unit> so that each collection runs the upstream and turns each of its emissions
 * into an unpin success snackbar result.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream flow through [UnpinMessageMapCollector].
 */
class UnpinMessageMapFlow(private val upstream: Flow<Unit>) : Flow<MessageDetailResult> {
    override suspend fun collect(collector: FlowCollector<MessageDetailResult>) =
        upstream.collect(UnpinMessageMapCollector(collector))
}
