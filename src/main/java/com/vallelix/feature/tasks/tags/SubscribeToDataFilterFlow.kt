/*
 * Turns a flow of search strings into a flow of filtered, sorted tag lists. Each collect call runs
 * the upstream with a new SubscribeToDataFilterCollector.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFilterFlow(
    private val upstream: Flow<String>,
    private val tagList: List<TagModel>,
    private val interactor: SelectTagsInteractor
) : Flow<List<TagModel>> {
    override suspend fun collect(collector: FlowCollector<List<TagModel>>) =
        upstream.collect(SubscribeToDataFilterCollector(collector, tagList, interactor))
}
