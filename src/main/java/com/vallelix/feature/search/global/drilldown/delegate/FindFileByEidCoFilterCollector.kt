/*
 * Forwards only SearchDocumentModel values from an untyped stream to a typed collector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchDocumentModel

import kotlinx.coroutines.flow.FlowCollector

internal class FindFileByEidCoFilterCollector(
    private val collector: FlowCollector<SearchDocumentModel>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nulls and values of other types fail this check and are dropped without any signal.
        if (value is SearchDocumentModel) {
            collector.emit(value)
        }
    }
}
