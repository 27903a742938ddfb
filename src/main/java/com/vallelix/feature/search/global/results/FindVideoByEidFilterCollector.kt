/*
 * Filtering collector for FindVideoByEidFilter that passes matches downstream in upstream order.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchVideoModel
import kotlinx.coroutines.flow.FlowCollector

internal class FindVideoByEidFilterCollector<T>(
    private val downstream: FlowCollector<SearchVideoModel>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Null fails the is check, so nulls and other types are skipped.
        if (value is SearchVideoModel) {
            downstream.emit(value)
        }
    }
}
