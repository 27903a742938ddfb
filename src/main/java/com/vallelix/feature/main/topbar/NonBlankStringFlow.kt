/*
 * Wraps a source flow so each collection passes items through NonBlankStringCollector, dropping
 * blank strings.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only emits non blank values
 */
internal class NonBlankStringFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(NonBlankStringCollector(collector))
}
