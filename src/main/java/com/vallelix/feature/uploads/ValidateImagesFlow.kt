/*
 * Partitions the action's image URIs by isImageResolutionValid and emits one pair to the
 * collector.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UploadsInteractorDelegate.validateImagesFlow(
    action: UploadsAction.UploadImages,
    flow: FlowCollector<Pair<List<String>, List<String>>>
) {
    val invalidImageUris = mutableListOf<String>()
    val validImageUris = mutableListOf<String>()

    action.imageUris.forEach { uri ->
        if (!isImageResolutionValid(uri)) invalidImageUris.add(uri) else validImageUris.add(uri)
    }
    // The pair holds the invalid URIs first and the valid ones second, each in input order; an
    // empty input still emits two empty lists.
    flow.emit(invalidImageUris to validImageUris)
}
