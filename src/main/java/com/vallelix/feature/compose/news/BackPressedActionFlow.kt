/*
 * Restricts a source flow to BackPressed actions: each collect call re-collects the source through
 * BackPressedActionCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackPressedActionFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(BackPressedActionCollector(collector))
    }
}
