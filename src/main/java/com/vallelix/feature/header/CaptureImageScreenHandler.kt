/*
 * Answers a CaptureImageScreen action by emitting exactly one OpenCaptureImageAttachment result to
 * the given collector; the action's contents are never read.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CaptureImageScreenHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: UploadCoverImageAction.CaptureImageScreen
    ) {
        collector.emitAll(flowOf(UploadCoverImageResults.OpenCaptureImageAttachment))
    }
}
