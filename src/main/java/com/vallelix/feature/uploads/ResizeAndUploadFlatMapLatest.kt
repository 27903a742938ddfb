/*
 * Starts one upload flow per URI and forwards all their results as a single merged stream of
 * upload results.
 */
package com.vallelix.feature.uploads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<UploadsResult>.emitUploadFlows(
    delegate: UploadsInteractorDelegate,
    action: UploadsAction.UploadImages,
    imageUrisToResize: List<String>,
    uris: List<String>
) {
    // Each URI becomes an UploadFile action typed "image", carrying the message and task data from
    // the UploadImages action.
    val flows = uris.map { uri ->
        delegate.uploadFile(
            UploadsAction.UploadFile(
                action.messageEid,
                uri,
                "image",
                action.messageType,
                action.taskType
            )
        )
    }

    // merge collects all upload flows concurrently, so results from different files may
    // interleave; onStart puts ImageResizeFinished before any upload result.
    emitAll(
        merge(*flows.toTypedArray())
            .onStart { emitImageResizeFinished(imageUrisToResize, action) }
    )
}
