/*
 * Wraps a flow collector and forwards only values that are AttachmentsAction instances, dropping
 * every other value without error.
 */
package com.vallelix.feature.filepreview

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.FlowCollector

class AttachmentActionFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AttachmentsAction) {
            collector.emit(value)
        }
    }
}
