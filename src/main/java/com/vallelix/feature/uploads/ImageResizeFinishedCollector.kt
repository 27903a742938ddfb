/*
 * Emits ImageResizeFinished only when there are images to resize and resizing was requested.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UploadsResult>.emitImageResizeFinished(
    imageUrisToResize: List<String>,
    action: UploadsAction.UploadImages
) {
    // A null shouldResize skips the emit.
    if (imageUrisToResize.isNotEmpty() && action.shouldResize == true) {
        emit(UploadsResult.ImageResizeFinished)
    }
}
