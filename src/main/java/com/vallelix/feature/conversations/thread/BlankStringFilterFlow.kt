/*
 * Flow that re-emits its upstream strings minus blank ones, by wrapping the collector in
 * BlankStringFilterCollector.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlankStringFilterFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // The upstream is collected again on every collection of this flow.
        upstream.collect(BlankStringFilterCollector(collector))
    }
}
