/*
 * For each search string it receives, filters a fixed tag list and passes the sorted result
 * downstream.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataFilterCollector(
    private val collector: FlowCollector<List<TagModel>>,
    private val tagList: List<TagModel>,
    private val interactor: SelectTagsInteractor
) : FlowCollector<String> {
    override suspend fun emit(search: String) {
        collector.emit(
            (if (search.isNotBlank()) {
                tagList.filter { it.recommended.name.contains(search, ignoreCase = true) }
            } else {
                tagList
            })
                .sortedWith(TagNameComparator(String.CASE_INSENSITIVE_ORDER))
                .sortedWith(PreSelectedFirstComparator(interactor))
        )
    }
}
