package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal class UploadFileFilterCollector(
    private val downstream: FlowCollector<UploadsAction.UploadFile>
) : FlowCollector<UploadsAction> {
    /**
     * Non-matching actions are silently skipped, so downstream sees only UploadFile values.
     */
    override suspend fun emit(value: UploadsAction) {
        if (value is UploadsAction.UploadFile) {
            downstream.emit(value)
        }
    }
}
