/*
 * Emits ImageResizeStarted only when images need resizing and shouldResize is exactly true, the
 * same test emitImageResizeFinished uses.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<UploadsResult>.emitImageResizeStarted(imageUrisToResize: List<String>, action: UploadsAction.UploadImages) {
    if (imageUrisToResize.isNotEmpty() && action.shouldResize == true) {
        emit(UploadsResult.ImageResizeStarted)
    }
}
