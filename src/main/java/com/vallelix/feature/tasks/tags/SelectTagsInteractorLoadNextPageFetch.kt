package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector

// Fetches the next page, using the number of already loaded tags as offset.
internal suspend fun FlowCollector<SelectTagsResult>.loadNextPageFetch(
    currentTags: List<TagModel>,
    interactor: SelectTagsInteractor,
    networkEid: String,
    action: SelectTagsAction.LoadNextPage
) {
    emit(SelectTagsResult.LoadingStarted)
    // Offset equals tags already stored, e.g. 20 loaded with limit 20 requests items 20 to 39.
    val nextOffset = currentTags.size
    try {
        val hasMore =
            interactor.fetchAndStoreTagsUseCase.execute(
                networkEid,
                action.limit,
                nextOffset
            )
        // If the fetch throws, HasMoreChanged is not emitted; LoadingFinished still is, before Error.
        emit(SelectTagsResult.HasMoreChanged(hasMore))
    } finally {
        emit(SelectTagsResult.LoadingFinished)
    }
}
