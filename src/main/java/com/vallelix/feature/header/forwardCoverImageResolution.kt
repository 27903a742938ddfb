/*
 * Sends a resolution-check action to the delegate and re-emits every result it produces, in order.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspends until the delegate's flow completes, because emitAll collects it fully.
 */
private suspend inline fun UploadCoverImageInteractorDelegate.forwardCoverImageResolution(
    collector: FlowCollector<UploadCoverImageResults>,
    resolution: UploadCoverImageAction.CheckCoverImageResolution
) = collector.emitAll(checkCoverImageResolution(resolution))
