/*
 * Reports a tag loading failure to collectors as an Error result.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SelectTagsResult>.loadTagsError(e: Throwable) {
    emit(SelectTagsResult.Error(e))
}
