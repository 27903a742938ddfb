/*
 * Narrows an upstream flow of any type to AttachmentsAction values, and keeps no state between
 * collections, because each collect builds a new filtering collector.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilter<T>(private val upstream: Flow<T>) : Flow<AttachmentsAction> {
    override suspend fun collect(collector: FlowCollector<AttachmentsAction>) {
        upstream.collect(AttachmentsActionFilterCollector<T>(collector))
    }
}
