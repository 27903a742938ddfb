/*
 * Forwards an upload-cover-image action to the delegate's uploadCoverBackground, streaming each
 * result into the collector.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the upload flow completes, so results keep their emitted order.
 */
private suspend inline fun UploadCoverImageInteractorDelegate.forwardUploadCoverBackground(
    collector: FlowCollector<UploadCoverImageResults>,
    image: UploadCoverImageAction.UploadCoverImage
) = collector.emitAll(uploadCoverBackground(image))
