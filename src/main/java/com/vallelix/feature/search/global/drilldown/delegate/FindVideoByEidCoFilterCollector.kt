/*
 * Forwards only SearchVideoModel values from an untyped stream to a typed collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchVideoModel

import kotlinx.coroutines.flow.FlowCollector

internal class FindVideoByEidCoFilterCollector(
    private val collector: FlowCollector<SearchVideoModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nulls and values of other types fail this check and are dropped silently.
        if (value is SearchVideoModel) {
            collector.emit(value)
        }
    }
}
