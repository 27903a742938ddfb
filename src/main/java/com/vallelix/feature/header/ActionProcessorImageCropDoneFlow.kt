/*
 * Wraps an upstream flow so that collecting it yields only ImageCropDone actions; each collect
 * starts a fresh upstream collection.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorImageCropDoneFlow<T>(private val upstream: Flow<T>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionProcessorImageCropDoneCollector(collector))
    }
}
