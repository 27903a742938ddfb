/*
 * Builds a lazy flow of query and search model pairs: each collect call collects upstream through
 * SubscribeQueryMapCollector, which reads the delegate's query state for every element.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SubscribeQueryMapFlow(
    private val upstream: Flow<Any?>,
    private val delegate: GlobalSearchTypeInteractorDelegate
) : Flow<Pair<String, SearchModel>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, SearchModel>>) {
        upstream.collect(SubscribeQueryMapCollector(collector, delegate))
    }
}
