package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream flow of compose actions, passing only [ComposeTaskAction.NewTagSelection].
 *
 * Wraps [upstream] so that collecting this flow delegates to [upstream] through a
 * [NewTagSelectionFilterCollector] that discards all actions except NewTagSelection.
 *
 * @param upstream the source flow of compose actions to filter
 */
public class NewTagSelectionFilterFlow(
    private val upstream: Flow<ComposeTaskAction>,
) : Flow<ComposeTaskAction.NewTagSelection> {
    /**
     * A fresh filter collector wraps the downstream on every collect call, keeping collections
     * independent and restarting upstream collection each time.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.NewTagSelection>) {
        // Suspends until upstream finishes; a downstream exception or cancellation propagates back
        // through upstream collection.
        upstream.collect(
            NewTagSelectionFilterCollector(collector) as FlowCollector<ComposeTaskAction>,
        )
    }
}
