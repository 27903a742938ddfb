/*
 * Filtering collector for FindImageByEidFilter that passes matches downstream in upstream order.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchImageModel
import kotlinx.coroutines.flow.FlowCollector

internal class FindImageByEidFilterCollector<T>(
    private val downstream: FlowCollector<SearchImageModel>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null fails the is check, so nulls and other types are skipped.
        if (value is SearchImageModel) {
            downstream.emit(value)
        }
    }
}
