/*
 * Wraps the upstream so collectors see only RecipientChanged actions, and each collect call
 * subscribes to the upstream anew.
 */
package com.vallelix.feature.tasks.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipientChangedFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RecipientChangedFilterCollector(collector))
    }
}
