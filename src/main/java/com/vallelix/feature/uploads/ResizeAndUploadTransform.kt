/*
 * Splits the pair into image and non-image lists and hands both, with the action, to the
 * delegate's resizeAndUploadImages, forwarding every result it yields.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@Suppress("FunctionName")
internal class ResizeAndUploadTransform(
    private val delegate: UploadsInteractorDelegate,
    private val action: UploadsAction.UploadImages
) {
    suspend operator fun invoke(
        collector: FlowCollector<UploadsResult>,
        pair: Pair<List<String>, List<String>>
    ) {
        val (images, nonImages) = pair
        val resultFlow = delegate.resizeAndUploadImages(
            images,
            action,
            nonImages
        )
        // Suspends until the delegate's flow completes.
        collector.emitAll(resultFlow)
    }
}
