/*
 * Turns an UploadsAction flow into a flow of ImageClick actions. Each collect call collects
 * upstream anew through a fresh ImageClickFilterCollector, which drops the other actions.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal inline fun Flow<UploadsAction>.filterImageClick(): Flow<UploadsAction.ImageClick> {
    return ImageClickFilterFlow(this)
}

internal class ImageClickFilterFlow(private val upstream: Flow<UploadsAction>) : Flow<UploadsAction.ImageClick> {
    override suspend fun collect(collector: FlowCollector<UploadsAction.ImageClick>) {
        upstream.collect(ImageClickFilterCollector(collector))
    }
}
