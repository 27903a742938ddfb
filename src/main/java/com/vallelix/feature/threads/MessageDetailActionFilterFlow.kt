/*
 * Lazily filters an upstream flow down to its MessageDetailAction values.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailActionFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        // Nothing runs until collect is called, and each call collects the upstream again through
        // a new filter.
        upstream.collect(MessageDetailActionFilterCollector(collector))
    }
}
