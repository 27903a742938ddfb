/*
 * Wraps a String flow so that each collection forwards only non-blank values through
 * NetworkEidFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkEidFilterFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NetworkEidFilterCollector(collector))
    }
}
