/*
 * Runs the next-page fetch inside its own flow, so a thrown exception becomes an Error result
 * instead of ending the outer stream.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.module.data.model.domain.TagModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<SelectTagsResult>.loadNextPageTransform(
    list: List<TagModel>,
    interactor: SelectTagsInteractor,
    networkEid: String,
    action: SelectTagsAction.LoadNextPage
) {
    // catch only handles exceptions raised upstream in the fetch flow, not ones thrown by
    // downstream collectors.
    emitAll(
        flow {
            loadNextPageFetch(list, interactor, networkEid, action)
        }.catch { e ->
            loadNextPageError(e)
        }
    )
}
