/*
 * Forwards image-resize response actions to the wrapped collector and drops every other action,
 * leaving downstream only that type.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [UploadsAction.OnRespondToImageResize] actions. */
class RespondToImageResizeCollector(
    private val downstream: FlowCollector<UploadsAction>,
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.OnRespondToImageResize) {
            downstream.emit(value)
        }
    }
}
