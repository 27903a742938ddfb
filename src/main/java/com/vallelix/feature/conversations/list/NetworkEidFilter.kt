/*
 * A string flow that drops blank values by wrapping each collector in NetworkEidFilterCollector
 * before collecting the upstream.
 */
package com.vallelix.feature.conversations.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkEidFilter(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each call to collect starts a fresh collection of upstream.
        upstream.collect(NetworkEidFilterCollector<String>(collector))
    }
}
