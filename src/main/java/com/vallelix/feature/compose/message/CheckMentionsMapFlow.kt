/*
 * Adapts a lookup flow into ComposeResult emissions by collecting it through a fresh
 * CheckMentionsMapCollector on each collect call.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes every upstream emission through CheckMentionsMapCollector
internal class CheckMentionsMapFlow(
    private val upstream: Flow<Any>,
    private val mentionStart: Int,
    private val mentionEnd: Int,
) : Flow<ComposeResult> {

    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        // The same range applies to every emission of this upstream.
        upstream.collect(CheckMentionsMapCollector(collector, mentionStart, mentionEnd))
    }
}
