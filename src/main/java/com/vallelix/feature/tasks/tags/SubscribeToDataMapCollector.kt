/*
 * Turns each triple of tags, selected eids and candidate tags into one LoadingSucceeded result for
 * the downstream collector.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapCollector(
    private val collector: FlowCollector<SelectTagsResult>,
    private val interactor: SelectTagsInteractor
) : FlowCollector<Triple<List<TagModel>, Set<String>, List<TagModel>>> {
    override suspend fun emit(triple: Triple<List<TagModel>, Set<String>, List<TagModel>>) {
        val filteredEidList = triple.second

        collector.emit(
            SelectTagsResult.LoadingSucceeded(
                triple.first,
                filteredEidList.toList(),
                triple.third.filter { filteredEidList.contains(it.eid) },
                interactor.searchTerm.value.ifEmpty { null }
            )
        )
    }
}
