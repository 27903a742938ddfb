package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream flow of compose actions, passing only [ComposeTaskAction.FetchUser].
 *
 * Wraps [upstream] so that collecting this flow delegates to [upstream] through a
 * [FetchUserFilterCollector] that discards all actions except FetchUser.
 *
 * @param upstream the source flow of compose actions to filter
 */
public class FetchUserFilterFlow(
    private val upstream: Flow<ComposeTaskAction>,
) : Flow<ComposeTaskAction.FetchUser> {
    /**
     * Every collect wraps the given collector anew, so concurrent or repeated collections stay
     * independent and each restarts upstream collection.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.FetchUser>) {
        // Returns only when upstream finishes; a downstream exception or cancellation unwinds
        // through upstream collection.
        upstream.collect(
            FetchUserFilterCollector(collector) as FlowCollector<ComposeTaskAction>,
        )
    }
}
