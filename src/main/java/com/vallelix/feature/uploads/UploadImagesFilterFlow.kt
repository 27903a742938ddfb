/*
 * Narrows an UploadsAction flow to UploadImages actions. Each collect call collects upstream
 * afresh, wrapping the caller's collector in an UploadImagesFilterCollector.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal inline fun Flow<UploadsAction>.filterUploadImages(): Flow<UploadsAction.UploadImages> {
    return UploadImagesFilterFlow(this)
}

internal class UploadImagesFilterFlow(private val upstream: Flow<UploadsAction>) : Flow<UploadsAction.UploadImages> {
    override suspend fun collect(collector: FlowCollector<UploadsAction.UploadImages>) {
        upstream.collect(UploadImagesFilterCollector(collector))
    }
}
