package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream flow of compose actions, passing only [ComposeTaskAction.DuplicateTask].
 *
 * Wraps [upstream] so that collecting this flow delegates to [upstream] through a
 * [DuplicateTaskFilterCollector] that discards all actions except DuplicateTask.
 *
 * @param upstream the source flow of compose actions to filter
 */
public class DuplicateTaskFilterFlow(
    private val upstream: Flow<ComposeTaskAction>,
) : Flow<ComposeTaskAction.DuplicateTask> {
    /**
     * Each collect call wraps its downstream in a new filter collector, so collections never share
     * state, and every collection starts upstream collection again.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.DuplicateTask>) {
        // Returns only after upstream completes; exceptions or cancellation from downstream
        // propagate back up through upstream collection.
        upstream.collect(
            DuplicateTaskFilterCollector(collector) as FlowCollector<ComposeTaskAction>,
        )
    }
}
