/*
 * Presents a MessageDetailAction flow as a flow of only ReportUser actions by wrapping each
 * collector in a filter.
 */
package com.vallelix.viewmodel.delegates.messageactions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReportUserFilterFlow(private val upstream: Flow<MessageDetailAction>) :
    Flow<MessageDetailAction.ReportUser> {
    override suspend fun collect(collector: FlowCollector<MessageDetailAction.ReportUser>) {
        // Each collect call collects upstream again with a fresh filter, and upstream completion
        // or exceptions pass straight through.
        upstream.collect(ReportUserFilterCollector(collector))
    }
}
