/*
 * Emits the stored network id as a one-value flow on the collector; the Unit argument is ignored.
 */
package com.vallelix.feature.conversations.thread

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class LoadMessagesFlatMapLatest(private val networkEid: String) {
    suspend operator fun invoke(collector: FlowCollector<String>, unit: Unit) {
        collector.emitAll(flowOf(networkEid))
    }
}
