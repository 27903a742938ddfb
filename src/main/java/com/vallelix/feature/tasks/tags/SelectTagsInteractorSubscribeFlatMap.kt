/*
 * Re-emits every tag list from the repository flow for networkEid, unchanged and unfiltered.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<TagModel>>.subscribeFlatMap(
    interactor: SelectTagsInteractor,
    networkEid: String
) {
    // emitAll suspends until the repository flow completes.
    emitAll(interactor.tagsRepository.getFlow(networkEid))
}
