package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters a stream of [ComposeTaskAction] values,
 * forwarding only [ComposeTaskAction.UpdateTask] instances downstream.
 *
 * Any other action type is silently discarded.
 *
 * @param collector the downstream collector that receives filtered [ComposeTaskAction.UpdateTask] values
 */
public class UpdateTaskFilterCollector(
    private val collector: FlowCollector<ComposeTaskAction.UpdateTask>,
) : FlowCollector<ComposeTaskAction> {
    /**
     * Keeps no state, so every UpdateTask, repeated ones included, is forwarded in upstream order.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ComposeTaskAction) {
        // The is-check smart-casts value; any other action returns at once without suspending.
        if (value is ComposeTaskAction.UpdateTask) collector.emit(value)
    }
}
