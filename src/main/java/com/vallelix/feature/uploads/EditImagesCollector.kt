/*
 * Forwards edit-images actions to the wrapped collector and drops every other action, so
 * downstream sees only that type.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [UploadsAction.EditImages] actions. */
class EditImagesCollector(
    private val downstream: FlowCollector<UploadsAction>,
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.EditImages) {
            downstream.emit(value)
        }
    }
}
