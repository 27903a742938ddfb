/*
 * Hands an open-cropper action to the delegate's openImageCropper and relays all of its results
 * downstream.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends the caller while the delegate's flow is collected to completion.
 */
private suspend inline fun UploadCoverImageInteractorDelegate.forwardOpenImageCropper(
    collector: FlowCollector<UploadCoverImageResults>,
    cropper: UploadCoverImageAction.OpenImageCropper
) = collector.emitAll(openImageCropper(cropper))
