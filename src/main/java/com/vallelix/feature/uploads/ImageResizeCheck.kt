/*
 * Decides whether to prompt for resizing: it emits a single ImageResizeRequired with the action's
 * URIs and image count, or an empty flow, so the collector gets zero or one result.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@Suppress("FunctionName")
internal class ImageResizeCheck(
    private val action: UploadsAction.UploadImages
) {
    suspend operator fun invoke(
        collector: FlowCollector<UploadsResult>,
        pair: Pair<List<String>, List<String>?>
    ) {
        // Only the first list is read; the second list, which may be null, is ignored here.
        val (images) = pair
        // Ask whether to resize only when there are images and no choice was made yet
        val resultFlow = if (images.isNotEmpty() && action.shouldResize == null) {
            flowOf(
                UploadsResult.ImageResizeRequired(
                    action.imageUris,
                    images.size
                )
            )
        } else {
            emptyFlow()
        }
        collector.emitAll(resultFlow)
    }
}
