package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the root screen flow into an error result.
internal class RootScreenErrorHandler : suspend (FlowCollector<GroupSelectionResult>, Throwable) -> Unit {
    /**
     * Emits one Error result, so failures reach the collector as a value instead of being
     * rethrown.
     */
    override suspend fun invoke(flow: FlowCollector<GroupSelectionResult>, throwable: Throwable) {
        flow.emit(GroupSelectionResult.Error(throwable))
    }
}
