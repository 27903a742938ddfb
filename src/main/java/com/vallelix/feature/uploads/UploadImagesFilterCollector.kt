/*
 * Lets only UploadImages actions reach the downstream collector. Every other UploadsAction is
 * dropped during emit.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal class UploadImagesFilterCollector(
    private val downstream: FlowCollector<UploadsAction.UploadImages>
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.UploadImages) {
            downstream.emit(value)
        }
    }
}
