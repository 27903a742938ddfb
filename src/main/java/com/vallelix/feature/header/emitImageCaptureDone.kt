/*
 * Emits exactly one ImageCaptureDone result to the collector, wrapped in a one-element flow.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private suspend inline fun FlowCollector<UploadCoverImageResults>.emitImageCaptureDone(done: UploadCoverImageAction.ImageCaptureDone) =
    emitAll(flowOf(UploadCoverImageResults.ImageCaptureDone))
