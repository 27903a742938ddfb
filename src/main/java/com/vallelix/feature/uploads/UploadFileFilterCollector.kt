/*
 * Forwards only UploadFile actions downstream. It also provides emitIfFailed, which emits an
 * UploadModel only when its state is Failed.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.module.data.model.domain.UploadModel

internal class UploadFileFilterCollector(
    private val downstream: FlowCollector<UploadsAction.UploadFile>
) : FlowCollector<UploadsAction> {
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.UploadFile) {
            downstream.emit(value)
        }
    }
}

/**
 * For any other state it emits nothing, so it can be called for every upload.
 */
internal suspend fun FlowCollector<UploadModel>.emitIfFailed(upload: UploadModel) {
    if (upload.state is UploadModel.State.Failed) {
        emit(upload)
    }
}
