/*
 * Wraps each received conversation eid string as ReceivedRealConversationEid and passes it to the
 * downstream collector, one result per value.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationEidMapCollector<T>(
    private val downstream: FlowCollector<ComposeResult>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(ComposeResult.ReceivedRealConversationEid(value))
    }
}
