/*
 * Narrows an UploadsAction flow to UploadFile actions by collecting upstream through
 * UploadFileFilterCollector on every collect call. It also offers filterFailed for UploadModel
 * flows.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.vallelix.module.data.model.domain.UploadModel
import kotlinx.coroutines.flow.filter

internal inline fun Flow<UploadsAction>.filterUploadFile(): Flow<UploadsAction.UploadFile> {
    return UploadFileFilterFlow(this)
}

internal class UploadFileFilterFlow(private val upstream: Flow<UploadsAction>) : Flow<UploadsAction.UploadFile> {
    override suspend fun collect(collector: FlowCollector<UploadsAction.UploadFile>) {
        upstream.collect(UploadFileFilterCollector(collector))
    }
}

/**
 * Keeps only uploads whose state is Failed, using the same test as emitIfFailed but applied
 * through the library filter operator.
 */
internal fun Flow<UploadModel>.filterFailed() = filter { it.state is UploadModel.State.Failed }
