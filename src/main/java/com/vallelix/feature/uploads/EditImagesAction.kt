/*
 * Relays each result of delegate.editImages() to the collector through emitAll, returning only
 * after that flow finishes.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.uploads.UploadsAction.EditImages
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<UploadsResult>.editImagesAction(
    action: EditImages,
    delegate: UploadsInteractorDelegate
) =
    emitAll(
        delegate.editImages()
    )
