/*
 * Each collect runs upstream again through a new FilterIsAcknowledgeableChangedCollector, so the
 * caller receives only IsAcknowledgeableChanged actions.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsAcknowledgeableChangedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsAcknowledgeableChangedCollector(collector))
    }
}
