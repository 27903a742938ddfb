/*
 * Filters an upstream flow to OnViewCoverImageClick actions through
 * ViewCoverImageClickFilterCollector; each collect call collects the upstream anew.
 */
package com.vallelix.feature.coverimage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewCoverImageClickFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(ViewCoverImageClickFilterCollector(collector))
    }
}
