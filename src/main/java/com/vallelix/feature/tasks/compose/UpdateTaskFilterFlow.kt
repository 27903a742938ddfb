package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream flow of compose actions, passing only [ComposeTaskAction.UpdateTask].
 *
 * Wraps [upstream] so that collecting this flow delegates to [upstream] through an
 * [UpdateTaskFilterCollector] that discards all actions except UpdateTask.
 *
 * @param upstream the source flow of compose actions to filter
 */
public class UpdateTaskFilterFlow(
    private val upstream: Flow<ComposeTaskAction>,
) : Flow<ComposeTaskAction.UpdateTask> {
    /**
     * A new filter collector is created per collect call, so repeated or concurrent collections
     * keep no shared state and each re-collects upstream.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.UpdateTask>) {
        // Suspends until upstream completes; failures or cancellation raised downstream travel
        // back through upstream collection.
        upstream.collect(
            UpdateTaskFilterCollector(collector) as FlowCollector<ComposeTaskAction>,
        )
    }
}
