/*
 * Forwards only the values that are AttachmentsAction to the wrapped collector.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction

import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilterCollector(
    private val collector: FlowCollector<AttachmentsAction>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no else branch, any other value, including null, is dropped silently and never
        // reaches the collector.
        when (value) {
            is AttachmentsAction -> collector.emit(value)
        }
    }
}
