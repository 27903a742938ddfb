/*
 * Lazily filters an upstream flow down to its AttachmentsAction values.
 */
package com.vallelix.feature.threads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        // Each call to collect runs the upstream again through a new filtering collector.
        upstream.collect(AttachmentsActionFilterCollector(collector))
    }
}
