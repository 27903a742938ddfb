package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters a stream of [ComposeTaskAction] values,
 * forwarding only [ComposeTaskAction.NewTagSelection] instances downstream.
 *
 * Any other action type is silently discarded.
 *
 * @param collector the downstream collector that receives filtered [ComposeTaskAction.NewTagSelection] values
 */
public class NewTagSelectionFilterCollector(
    private val collector: FlowCollector<ComposeTaskAction.NewTagSelection>,
) : FlowCollector<ComposeTaskAction> {
    /**
     * Stateless, so every NewTagSelection, repeats included, is forwarded in the order upstream
     * emits it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ComposeTaskAction) {
        // The is-check smart-casts value; any other action returns immediately without suspending.
        if (value is ComposeTaskAction.NewTagSelection) collector.emit(value)
    }
}
