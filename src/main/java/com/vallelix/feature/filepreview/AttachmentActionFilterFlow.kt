/*
 * A flow that, when collected, sends upstream values through the attachment filter, so its
 * collectors receive only AttachmentsAction values.
 */
package com.vallelix.feature.filepreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachmentActionFilterFlow<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(AttachmentActionFilterCollector(collector))
    }
}
