/*
 * Pairs each upstream search model with the delegate's current query.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchModel

import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeQueryMapCollector<T>(
    private val collector: FlowCollector<Pair<String, SearchModel>>,
    private val delegate: GlobalSearchTypeInteractorDelegate
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Reads the query for each element, so a query changed between emissions appears in the
        // next pair.
        collector.emit(delegate.queryStateFlow.value to value as SearchModel)
    }
}
