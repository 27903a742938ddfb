/*
 * Filters an upstream flow down to DeleteUrlMeta actions, and every collect call runs its own
 * separate collection of the upstream.
 */
package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.message.ComposeAction.DeleteUrlMeta
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteUrlMetaActionFilter(private val upstream: Flow<Any?>) : Flow<DeleteUrlMeta> {
    override suspend fun collect(collector: FlowCollector<DeleteUrlMeta>) =
        upstream.collect(DeleteUrlMetaActionFilterCollector(collector))
}
