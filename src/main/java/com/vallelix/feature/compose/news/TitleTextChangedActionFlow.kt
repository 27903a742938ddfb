/*
 * Filters a source flow to TitleTextChanged actions; each collect call collects the source through
 * TitleTextChangedActionCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleTextChangedActionFlow<T>(private val source: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(TitleTextChangedActionCollector(collector))
    }
}
