/*
 * Each collect runs upstream through a new FilterLoadNewsCollector; nothing is collected until a
 * caller collects this flow.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterLoadNewsFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterLoadNewsCollector(collector))
    }
}
