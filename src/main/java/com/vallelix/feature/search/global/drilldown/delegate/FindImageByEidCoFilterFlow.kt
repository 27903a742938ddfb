/*
 * Narrows an untyped flow to SearchImageModel items by wrapping each downstream collector in
 * FindImageByEidCoFilterCollector.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.usecase.model.SearchImageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindImageByEidCoFilterFlow(
    private val flow: Flow<Any?>
) : Flow<SearchImageModel> {
    override suspend fun collect(collector: FlowCollector<SearchImageModel>) {
        // Every collect call collects the source again through a new filtering collector.
        return flow.collect(FindImageByEidCoFilterCollector(collector))
    }
}
