package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

// Takes the current stored tags once and switches to loading the next page from them.
internal suspend fun FlowCollector<SelectTagsResult>.loadNextPageFlatMap(
    interactor: SelectTagsInteractor,
    action: SelectTagsAction.LoadNextPage,
    networkEid: String
) {
    // take(1) uses a single snapshot of stored tags, so storing the new page does not trigger
    // another fetch in a loop.
    emitAll(
        interactor.tagsRepository.getFlow(networkEid).take(1).transformLatest { list ->
            loadNextPageTransform(list, interactor, networkEid, action)
        }
    )
}
