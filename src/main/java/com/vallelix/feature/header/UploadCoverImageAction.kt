/*
 * Defines the closed set of actions for a cover image flow: selecting, checking resolution,
 * cropping, capturing, uploading and deleting an image, plus a file read error and three
 * deprecated screen actions.
 */
package com.vallelix.feature.header

import com.vallelix.module.data.model.domain.LocalAttachment
import com.vallelix.viewmodel.rx.Action
import java.io.File

/**
 * Being sealed, a when expression over these subtypes can be exhaustive without an else branch,
 * and adding a subtype makes every such expression handle it.
 */
sealed class UploadCoverImageAction : Action {
    data class UploadCoverImage(
        val localAttachment: LocalAttachment,
        val coverType: String
    ) : UploadCoverImageAction()
    data class CheckCoverImageResolution(val uri: String) : UploadCoverImageAction()
    data class OpenImageCropper(val uri: String) : UploadCoverImageAction()
    data class ImageCropDone(val uri: String) : UploadCoverImageAction()
    data object ReadingImageFileError : UploadCoverImageAction()
    /**
     * The file is nullable, so a capture can start with no target file.
     */
    data class ImageCaptureStarted(val file: File?) : UploadCoverImageAction()
    data object ImageCaptureDone : UploadCoverImageAction()
    data object DeleteCoverImage : UploadCoverImageAction()

    // Deprecated actions
    @Deprecated("This action is deprecated")
    data object ShowImageSelectMenu : UploadCoverImageAction()
    @Deprecated("This action is deprecated")
    data object CaptureImageScreen : UploadCoverImageAction()
    @Deprecated("This action is deprecated")
    data object SelectImageScreen : UploadCoverImageAction()
}
