/*
 * Passes SendImageRemovedEvent actions through to the downstream collector. Every other
 * UploadsAction is discarded inside emit.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal class SendImageRemovedEventFilterCollector(
    private val downstream: FlowCollector<UploadsAction.SendImageRemovedEvent>
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.SendImageRemovedEvent) {
            downstream.emit(value)
        }
    }
}
