/*
 * Answers a DeleteCoverImage action by emitting exactly one DeleteCoverImage result to the given
 * collector; the action's contents are never read.
 */
package com.vallelix.feature.header

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class DeleteCoverImageHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        action: UploadCoverImageAction.DeleteCoverImage
    ) {
        collector.emitAll(flowOf(UploadCoverImageResults.DeleteCoverImage))
    }
}
