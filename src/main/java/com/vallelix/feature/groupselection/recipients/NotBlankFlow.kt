/*
 * Wraps a source flow so each collect routes values through NotBlankCollector, keeping blank
 * strings from downstream.
 */
package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotBlankFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(downstream: FlowCollector<T>) {
        source.collect(NotBlankCollector(downstream))
    }
}
