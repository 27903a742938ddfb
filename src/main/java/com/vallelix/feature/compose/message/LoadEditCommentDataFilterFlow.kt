package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow that filters input from type Flow<Any?> to emit only [ComposeAction.LoadEditCommentData] actions.
 *
 * @param flow The upstream flow to be filtered.
 */
internal class LoadEditCommentDataFilterFlow(private val flow: Flow<Any?>) : Flow<ComposeAction.LoadEditCommentData> {
    /**
     * Each collection builds a new filter around the given collector and runs the upstream from
     * the start.
     */
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadEditCommentData>) {
        flow.collect(LoadEditCommentDataFilterCollector(collector))
    }
}
