/*
 * Wraps an upstream flow so that collecting it yields only UploadCoverImage actions; each collect
 * starts a fresh upstream collection.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorUploadCoverImageFlow<T>(private val upstream: Flow<T>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionProcessorUploadCoverImageCollector(collector))
    }
}
