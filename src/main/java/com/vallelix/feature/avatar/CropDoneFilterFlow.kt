/*
 * On each collect, passes the upstream through a CropDoneFilterCollector, so the caller gets only
 * crop-done actions, in upstream order.
 */
package com.vallelix.feature.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CropDoneFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(com.vallelix.feature.avatar.CropDoneFilterCollector<Any?>(collector))
    }
}
