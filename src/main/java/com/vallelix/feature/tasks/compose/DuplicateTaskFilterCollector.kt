package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters a stream of [ComposeTaskAction] values,
 * forwarding only [ComposeTaskAction.DuplicateTask] instances downstream.
 *
 * Any other action type is silently discarded.
 *
 * @param collector the downstream collector that receives filtered [ComposeTaskAction.DuplicateTask] values
 */
public class DuplicateTaskFilterCollector(
    private val collector: FlowCollector<ComposeTaskAction.DuplicateTask>,
) : FlowCollector<ComposeTaskAction> {
    /**
     * No state is kept, so repeated DuplicateTask actions are each forwarded, preserving upstream
     * emission order.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ComposeTaskAction) {
        // The is-check smart-casts value; non-matching actions return immediately without
        // suspending.
        if (value is ComposeTaskAction.DuplicateTask) collector.emit(value)
    }
}
