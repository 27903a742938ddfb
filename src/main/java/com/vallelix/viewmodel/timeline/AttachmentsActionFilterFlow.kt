/*
 * Presents a TimelineAction flow as an AttachmentsAction flow by passing each upstream value
 * through AttachmentsActionFilterCollector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilterFlow(
    private val flow: Flow<TimelineAction>
) : Flow<AttachmentsAction> {
    override suspend fun collect(collector: FlowCollector<AttachmentsAction>) {
        // Each collect call collects the upstream flow again, wrapping this caller's collector.
        flow.collect(AttachmentsActionFilterCollector(collector))
    }
}
