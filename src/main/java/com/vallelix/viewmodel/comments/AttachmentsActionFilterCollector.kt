/*
 * Passes values on to the downstream collector only when they are AttachmentsAction instances.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilterCollector<T>(private val downstream: FlowCollector<AttachmentsAction>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value fails the is-check, so nulls and values of other types never reach
        // downstream.
        if (value is AttachmentsAction) downstream.emit(value)
    }
}
