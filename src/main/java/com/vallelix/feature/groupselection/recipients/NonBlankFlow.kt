/*
 * A Flow that hands each upstream value to a NonBlankFlowCollector, so blank strings are dropped
 * on collection.
 */
package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonBlankFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(NonBlankFlowCollector(collector))
}
