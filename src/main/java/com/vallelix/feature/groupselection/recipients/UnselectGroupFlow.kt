package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a predicate test before emitting an item.
 */
class UnselectGroupFlow<out T : Any>(private val upstream: Flow<T>) : Flow<T?> {
    /**
     * Each collect builds its own UnselectGroupCollector; only UnselectGroup actions reach the
     * downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<T?>) =
        upstream.collect(UnselectGroupCollector(collector))
}
