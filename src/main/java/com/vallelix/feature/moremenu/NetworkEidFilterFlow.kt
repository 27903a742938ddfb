/*
 * Wraps a string flow so that collecting it passes on only non-blank values, through
 * NetworkEidFilterCollector.
 */
package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NetworkEidFilterFlow(private val source: Flow<String>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(NetworkEidFilterCollector(collector))
}
