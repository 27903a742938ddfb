/*
 * Narrows an UploadsAction flow to DeleteUpload actions. Each collect call collects upstream again
 * through a new DeleteUploadFilterCollector, so no filtering happens until something collects.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal inline fun Flow<UploadsAction>.filterDeleteUpload(): Flow<UploadsAction.DeleteUpload> {
    return DeleteUploadFilterFlow(this)
}

internal class DeleteUploadFilterFlow(private val upstream: Flow<UploadsAction>) : Flow<UploadsAction.DeleteUpload> {
    override suspend fun collect(collector: FlowCollector<UploadsAction.DeleteUpload>) {
        upstream.collect(DeleteUploadFilterCollector(collector))
    }
}
