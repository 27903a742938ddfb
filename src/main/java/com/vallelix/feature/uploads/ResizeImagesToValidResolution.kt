/*
 * Maps each URI through the file helper's resize, keeping list order.
 */
package com.vallelix.feature.uploads

internal fun resizeImages(delegate: UploadsInteractorDelegate, imageUrisToResize: List<String>) =
    imageUrisToResize.map { delegate.fileHelper.resizeImageToValidResolution(it) }
