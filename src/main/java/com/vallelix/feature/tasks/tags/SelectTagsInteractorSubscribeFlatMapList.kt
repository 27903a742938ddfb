/*
 * Pairs a tag list with the interactor's search term and emits whatever results subscribeToDataMap
 * builds from them.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<SelectTagsResult>.subscribeFlatMapList(
    list: List<TagModel>,
    interactor: SelectTagsInteractor
) {
    // This is a read-only view that still reflects later changes to the search term.
    val searchTermFlow = interactor.searchTerm.asStateFlow()
    emitAll(subscribeToDataMap(searchTermFlow, list, interactor))
}
