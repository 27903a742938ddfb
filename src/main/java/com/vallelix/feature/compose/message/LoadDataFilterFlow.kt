package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow that filters input from type Flow<Any?> to emit only [ComposeAction.LoadData] actions.
 *
 * @param flow The upstream flow to be filtered.
 */
internal class LoadDataFilterFlow(private val flow: Flow<Any?>) : Flow<ComposeAction.LoadData> {
    /**
     * Every collect call starts a separate upstream collection wrapped in its own LoadData filter
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadData>) {
        flow.collect(LoadDataFilterCollector(collector))
    }
}
