/*
 * Forwards a crop-done action to the delegate's onImageCropped and re-emits each resulting value.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Returns only after the delegate's flow has finished emitting.
 */
private suspend inline fun UploadCoverImageInteractorDelegate.forwardImageCropped(
    collector: FlowCollector<UploadCoverImageResults>,
    done: UploadCoverImageAction.ImageCropDone
) = collector.emitAll(onImageCropped(done))
