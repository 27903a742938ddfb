/*
 * Narrows an untyped action flow to its fetch-current-user actions. The filtering itself is done
 * by the paired collector class, one instance per collection.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the [ComposeTaskAction.FetchCurrentUser] values of the upstream action flow.
 */
class ComposeTaskInteractorFetchCurrentUserActionFilter(private val upstream: Flow<*>) : Flow<ComposeTaskAction.FetchCurrentUser> {
    /**
     * Every call re-collects the upstream through a new filter collector. Upstream exceptions and
     * completion reach the caller unchanged.
     */
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.FetchCurrentUser>) {
        upstream.collect(ComposeTaskInteractorFetchCurrentUserActionFilterCollector(collector))
    }
}
