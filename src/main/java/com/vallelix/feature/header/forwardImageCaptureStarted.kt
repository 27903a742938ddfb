/*
 * Routes an image-capture-started action to the delegate's onImageCaptureStarted and pipes its
 * results into the collector.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Any exception thrown by the delegate's flow propagates to the caller.
 */
private suspend inline fun UploadCoverImageInteractorDelegate.forwardImageCaptureStarted(
    collector: FlowCollector<UploadCoverImageResults>,
    started: UploadCoverImageAction.ImageCaptureStarted
) =
    collector.emitAll(onImageCaptureStarted(started))
