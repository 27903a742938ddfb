/*
 * Narrows a flow of nullable values to its SearchImageModel items, dropping everything else.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchImageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindImageByEidFilter<T>(private val upstream: Flow<T?>) : Flow<SearchImageModel> {

    override suspend fun collect(collector: FlowCollector<SearchImageModel>) {
        // Each collect starts a new upstream collection through a fresh filtering collector, so
        // nothing is cached between collectors.
        upstream.collect(
            FindImageByEidFilterCollector(collector)
        )
    }
}
