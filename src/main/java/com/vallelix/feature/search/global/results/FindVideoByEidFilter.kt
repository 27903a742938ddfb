/*
 * Narrows a flow of nullable values to its SearchVideoModel items, dropping everything else.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchVideoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindVideoByEidFilter<T>(private val upstream: Flow<T?>) : Flow<SearchVideoModel> {

    override suspend fun collect(collector: FlowCollector<SearchVideoModel>) {
        // Each collect starts a new upstream collection through a fresh filtering collector, so
        // nothing is cached between collectors.
        upstream.collect(
            FindVideoByEidFilterCollector(collector)
        )
    }
}
