package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters input from the flow of type Flow<Any?> to emit only LoadEditCommentData actions to the downstream collector of type FlowCollector<ComposeAction.LoadEditCommentData>.
 *
 * @param downstream The downstream collector that receives the LoadEditCommentData actions.
 */
internal class LoadEditCommentDataFilterCollector(
    private val downstream: FlowCollector<ComposeAction.LoadEditCommentData>
) : FlowCollector<Any?> {

    /**
     * Non-matching values, including null, are dropped without signal; matching ones are forwarded
     * in upstream order, suspending until downstream finishes.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is ComposeAction.LoadEditCommentData -> downstream.emit(value)
        }
    }
}
