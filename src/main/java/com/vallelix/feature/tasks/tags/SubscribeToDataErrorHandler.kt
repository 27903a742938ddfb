package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error result for a failure caught in the upstream flow.
 */
internal class SubscribeToDataErrorHandler {
    /**
     * Wraps the caught throwable in an Error result instead of rethrowing it.
     */
    suspend fun invoke(collector: FlowCollector<SelectTagsResult>, e: Throwable) {
        collector.emit(SelectTagsResult.Error(e))
    }
}
