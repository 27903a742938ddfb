package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps clear-suggestions actions to the clear-suggestions result
 */
internal class ComposeMessageInteractorActionProcessorMap(private val flow: Flow<Any?>): Flow<Any?> {
    /**
     * Wrapping the collector keeps a one-to-one mapping: one upstream action produces one
     * ClearSuggestions result.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ComposeMessageInteractorActionProcessorMapCollector(collector))
    }
}
