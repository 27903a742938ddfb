package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters a stream of [ComposeTaskAction] values,
 * forwarding only [ComposeTaskAction.FetchUser] instances downstream.
 *
 * Any other action type is silently discarded.
 *
 * @param collector the downstream collector that receives filtered [ComposeTaskAction.FetchUser] values
 */
public class FetchUserFilterCollector(
    private val collector: FlowCollector<ComposeTaskAction.FetchUser>,
) : FlowCollector<ComposeTaskAction> {
    /**
     * Stateless, so duplicate FetchUser actions all pass through, in the order upstream emits
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ComposeTaskAction) {
        // The is-check smart-casts value; other actions return immediately without suspending.
        if (value is ComposeTaskAction.FetchUser) collector.emit(value)
    }
}
