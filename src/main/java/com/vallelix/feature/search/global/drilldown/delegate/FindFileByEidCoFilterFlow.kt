/*
 * Narrows an untyped flow to SearchDocumentModel items by wrapping each downstream collector in
 * FindFileByEidCoFilterCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchDocumentModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindFileByEidCoFilterFlow(
    private val flow: Flow<Any?>
) : Flow<SearchDocumentModel> {
    override suspend fun collect(collector: FlowCollector<SearchDocumentModel>) {
        // Every collect call collects the source again through a new filtering collector.
        return flow.collect(FindFileByEidCoFilterCollector(collector))
    }
}
