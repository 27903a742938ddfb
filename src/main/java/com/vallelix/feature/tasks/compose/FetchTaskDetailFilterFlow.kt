package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream flow of compose actions, passing only [ComposeTaskAction.FetchTaskDetail].
 *
 * Wraps [upstream] so that collecting this flow delegates to [upstream] through a
 * [FetchTaskDetailFilterCollector] that discards all actions except FetchTaskDetail.
 */
public class FetchTaskDetailFilterFlow(
    private val upstream: Flow<ComposeTaskAction>,
) : Flow<ComposeTaskAction.FetchTaskDetail> {
    /**
     * Each collect call builds a fresh filter collector around the given downstream, so separate
     * collections never share state and each one re-collects upstream.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.FetchTaskDetail>) {
        // Suspends until upstream completes; errors or cancellation from downstream propagate back
        // through upstream.
        upstream.collect(
            FetchTaskDetailFilterCollector(collector) as FlowCollector<ComposeTaskAction>,
        )
    }
}
