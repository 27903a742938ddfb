/*
 * Forwards only DeleteUpload actions from an UploadsAction stream to the downstream collector and
 * drops every other action.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteUploadFilterCollector(
    private val downstream: FlowCollector<UploadsAction.DeleteUpload>
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.DeleteUpload) {
            downstream.emit(value)
        }
    }
}
