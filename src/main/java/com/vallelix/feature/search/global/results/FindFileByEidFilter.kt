/*
 * Narrows a flow of nullable values to its SearchDocumentModel items, dropping everything else.
 */
package com.vallelix.feature.search.global.results

import com.vallelix.usecase.model.SearchDocumentModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindFileByEidFilter<T>(private val upstream: Flow<T?>) : Flow<SearchDocumentModel> {

    override suspend fun collect(collector: FlowCollector<SearchDocumentModel>) {
        // Each collect starts a new upstream collection through a fresh filtering collector, so
        // nothing is cached between collectors.
        upstream.collect(
            FindFileByEidFilterCollector(collector)
        )
    }
}
