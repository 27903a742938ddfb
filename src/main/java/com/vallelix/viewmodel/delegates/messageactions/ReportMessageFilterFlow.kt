/*
 * Presents a MessageDetailAction flow as a flow of only ReportMessage actions by wrapping each
 * collector in a filter.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReportMessageFilterFlow(private val upstream: Flow<MessageDetailAction>) :
    Flow<MessageDetailAction.ReportMessage> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction.ReportMessage>) {
        // Each collect call collects upstream again with a fresh filter, and upstream completion
        // or exceptions pass straight through.
        upstream.collect(ReportMessageFilterCollector(collector))
    }
}
