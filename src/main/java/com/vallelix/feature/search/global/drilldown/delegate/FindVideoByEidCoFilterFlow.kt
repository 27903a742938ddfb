/*
 * Narrows an untyped flow to SearchVideoModel items by wrapping each downstream collector in
 * FindVideoByEidCoFilterCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchVideoModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindVideoByEidCoFilterFlow(
    private val flow: Flow<Any?>
) : Flow<SearchVideoModel> {
    override suspend fun collect(collector: FlowCollector<SearchVideoModel>) {
        // Every collect call collects the source again through a new filtering collector.
        return flow.collect(FindVideoByEidCoFilterCollector(collector))
    }
}
