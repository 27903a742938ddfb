/*
 * Models each outcome of a cover image flow (menu, pick or capture, crop, upload, delete and two
 * error kinds) as one sealed hierarchy implementing Result, so a `when` over it can be exhaustive.
 */
package com.vallelix.feature.header

import com.vallelix.viewmodel.rx.Result
import java.io.File

sealed class UploadCoverImageResults : Result {
    data object ShowCoverImageMenu : UploadCoverImageResults()

    data object OpenSelectImageAttachment : UploadCoverImageResults()

    data object OpenCaptureImageAttachment : UploadCoverImageResults()

    /**
     * Carries the capture target file, which may be null.
     */
    data class CoverImageCaptureStarted(val file: File?) : UploadCoverImageResults()

    data object ImageCaptureDone : UploadCoverImageResults()

    data class OpenImageCropper(val uri: String) : UploadCoverImageResults()

    data class OnImageCropDone(val uri: String) : UploadCoverImageResults()

    data class UploadCoverImageDone(val eid: String?) : UploadCoverImageResults()

    data object UploadCoverImageInProgress : UploadCoverImageResults()

    data object DeleteCoverImage : UploadCoverImageResults()

    /**
     * Upload and resize failures are separate types, and each holds a nullable Throwable.
     */
    data class UploadCoverImageError(val error: Throwable?) : UploadCoverImageResults()

    data class ImageResizeError(val error: Throwable?) : UploadCoverImageResults()
}
