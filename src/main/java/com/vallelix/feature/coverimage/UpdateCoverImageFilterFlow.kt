/*
 * Filters an upstream flow to UpdateCoverImage actions via UpdateCoverImageFilterCollector; each
 * collect call collects the upstream anew.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCoverImageFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(UpdateCoverImageFilterCollector(collector))
    }
}
