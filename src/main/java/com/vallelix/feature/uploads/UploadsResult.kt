/*
 * Enumerates every outcome the uploads feature reports as a Result. Because the class is sealed, a
 * when over it can be exhaustive without an else branch. Data-free signals are singleton objects,
 * while the others carry URLs, names, URIs or a throwable.
 */
package com.vallelix.feature.uploads

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.viewmodel.rx.Result

sealed class UploadsResult : Result {
    data class UploadFailed(val upload: UploadModel) : UploadsResult()
    data object ImageResizeStarted : UploadsResult()
    data object ImageResizeFinished : UploadsResult()
    data object ShowEditImagesSheet : UploadsResult()
    data object HideEditImagesSheet : UploadsResult()

    data class OpenImages(
        val imageUrls: List<String>,
        val imageNames: List<String>,
        val selectedItemPosition: Int,
        val messageType: MessageModel.Type
    ) : UploadsResult()

    data class NavigateToVideoPlayer(
        val hls: String,
        val url: String,
        val name: String
    ) : UploadsResult()

    data class NavigateToLocalVideoPlayer(
        val localUri: String,
        val name: String,
    ) : UploadsResult()

    /**
     * Carries the image URIs and a separate invalid-image count; this class does not tie the count
     * to the list size.
     */
    data class ImageResizeRequired(val imageUris: List<String>, val invalidImagesCount: Int) : UploadsResult()
    data class ImageResizeError(val throwable: Throwable) : UploadsResult()
    data object HideImageResizeConfirmation : UploadsResult()
    data class Error(val throwable: Throwable) : UploadsResult()
}
