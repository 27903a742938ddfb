/*
 * Decides which URI list goes on to upload; when resizing is requested, the resized URIs come
 * before the other URIs.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<String>>.emitResizedAndOriginalUris(
    delegate: UploadsInteractorDelegate,
    action: UploadsAction.UploadImages,
    imageUrisToResize: List<String>,
    imageUris: List<String>
) {
    // With images to resize and shouldResize == null nothing is emitted
    when {
        imageUrisToResize.isNotEmpty() && action.shouldResize == true -> {
            val resizedUris = delegate.resizeImagesToValidResolution(imageUrisToResize)
            emit(resizedUris + imageUris)
        }
        // Declining the resize emits imageUris alone, without imageUrisToResize.
        imageUrisToResize.isNotEmpty() && action.shouldResize == false -> emit(imageUris)
        // With nothing to resize, shouldResize is not consulted.
        imageUrisToResize.isEmpty() -> emit(imageUris)
    }
}
