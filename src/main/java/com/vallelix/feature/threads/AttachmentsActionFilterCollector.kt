/*
 * Wraps a collector so that only AttachmentsAction values reach it.
 */
package com.vallelix.feature.threads

import com.vallelix.viewmodel.delegates.attachments.AttachmentsAction
import kotlinx.coroutines.flow.FlowCollector

class AttachmentsActionFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including null, is dropped without error, and matching values pass
        // unchanged in the order they arrive.
        if (value is AttachmentsAction) {
            downstream.emit(value)
        }
    }
}
