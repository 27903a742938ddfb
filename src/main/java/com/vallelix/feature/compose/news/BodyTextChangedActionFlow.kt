/*
 * Filters a source flow to BodyTextChanged actions; every collect call runs the source through
 * BodyTextChangedActionCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BodyTextChangedActionFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(BodyTextChangedActionCollector(collector))
    }
}
