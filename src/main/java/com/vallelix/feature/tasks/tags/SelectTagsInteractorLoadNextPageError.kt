/*
 * Turns a failure while loading the next page into an Error result.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SelectTagsResult>.loadNextPageError(e: Throwable) {
    emit(SelectTagsResult.Error(e))
}
