/*
 * Turns a flow of triples into SelectTagsResult values. Each collect call runs the upstream with a
 * new SubscribeToDataMapCollector.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapFlow(
    private val upstream: Flow<Triple<List<TagModel>, Set<String>, List<TagModel>>>,
    private val interactor: SelectTagsInteractor
) : Flow<SelectTagsResult> {
    override suspend fun collect(collector: FlowCollector<SelectTagsResult>) =
        upstream.collect(SubscribeToDataMapCollector(collector, interactor))
}
