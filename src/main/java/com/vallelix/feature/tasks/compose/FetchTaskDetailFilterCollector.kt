package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that filters a stream of [ComposeTaskAction] values,
 * forwarding only [ComposeTaskAction.FetchTaskDetail] instances downstream.
 *
 * Any other action type is silently discarded.
 *
 * @param collector the downstream collector that receives filtered [ComposeTaskAction.FetchTaskDetail] values
 */
public class FetchTaskDetailFilterCollector(
    private val collector: FlowCollector<ComposeTaskAction.FetchTaskDetail>,
) : FlowCollector<ComposeTaskAction> {
    /**
     * Holds no state, so it can forward any number of matching actions, including repeats, in
     * upstream order.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ComposeTaskAction) {
        // The is-check smart-casts value; discarded actions return at once without suspending.
        if (value is ComposeTaskAction.FetchTaskDetail) collector.emit(value)
    }
}
