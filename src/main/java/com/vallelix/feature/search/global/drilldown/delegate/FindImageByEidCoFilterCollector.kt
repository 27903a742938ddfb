/*
 * Forwards only SearchImageModel values from an untyped stream to a typed collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchImageModel

import kotlinx.coroutines.flow.FlowCollector

internal class FindImageByEidCoFilterCollector(
    private val collector: FlowCollector<SearchImageModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nulls and values of other types fail this check and are dropped silently.
        if (value is SearchImageModel) {
            collector.emit(value)
        }
    }
}
