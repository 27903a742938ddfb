/*
 * Filtering collector for FindFileByEidFilter that passes matches downstream in upstream order.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchDocumentModel
import kotlinx.coroutines.flow.FlowCollector

internal class FindFileByEidFilterCollector<T>(
    private val downstream: FlowCollector<SearchDocumentModel>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null fails the is check, so nulls and other types are skipped.
        if (value is SearchDocumentModel) {
            downstream.emit(value)
        }
    }
}
