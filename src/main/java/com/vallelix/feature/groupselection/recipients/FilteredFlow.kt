package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a predicate test before emitting an item.
 */
class FilteredFlow<out T : Any>(private val upstream: Flow<T>) : Flow<T?> {
    /**
     * Each collect call builds its own FilteredFlowCollector, so separate collectors never share
     * filtering state.
     */
    override suspend fun collect(collector: FlowCollector<T?>) =
        upstream.collect(FilteredFlowCollector(collector))
}
