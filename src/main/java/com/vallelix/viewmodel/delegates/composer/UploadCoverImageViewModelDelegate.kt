/*
 * Turns cover-image UI events into UploadCoverImageAction values and hands each one to the
 * postAction callback; the delegate keeps no other state. The owner must call setPostAction before
 * any event method, because postAction is lateinit and reading it earlier throws. Only
 * coverImageCropped does work of its own: it reports the crop, then turns the URI into a local
 * attachment for upload, or posts a file-reading error instead.
 */
package com.vallelix.viewmodel.delegates.composer

import com.vallelix.feature.header.UploadCoverImageAction
import com.vallelix.util.FileUtils
import com.vallelix.util.Logger
import java.io.File

interface UploadCoverImageViewModelDelegate {

    fun openCoverImageSelectionUI()

    fun captureImageAttachmentClicked()

    fun selectImageAttachmentClicked()

    fun coverImageCaptureStarted(capturedImageFile: File?)

    fun coverImageSelected(uri: String)

    fun coverImageCaptured()

    fun coverImageCropped(uri: String, coverType: String)

    fun deleteCoverImageConfirmed()

    fun checkCoverImageResolution(uri: String)

    class Impl(
        private var fileUtils: FileUtils,
        private val logger: Logger
    ) : UploadCoverImageViewModelDelegate {
        init {
            // Tags the logger with the interface's simple name rather than the nested Impl name.
            logger.setTag(UploadCoverImageViewModelDelegate::class.java.simpleName)
        }

        lateinit var postAction: (UploadCoverImageAction) -> Unit


        // The JVM name keeps this method from clashing with the setter Kotlin generates for the
        // public var postAction.
        @JvmName("assignPostAction")

        fun setPostAction(postAction: (UploadCoverImageAction) -> Unit) {

            this.postAction = postAction

        }

        override fun openCoverImageSelectionUI() {
            postAction(UploadCoverImageAction.ShowImageSelectMenu)
        }

        override fun captureImageAttachmentClicked() {
            postAction(UploadCoverImageAction.CaptureImageScreen)
        }

        override fun selectImageAttachmentClicked() {
            postAction(UploadCoverImageAction.SelectImageScreen)
        }

        override fun coverImageCaptureStarted(capturedImageFile: File?) {
            postAction(UploadCoverImageAction.ImageCaptureStarted(capturedImageFile))
        }

        // A picked image posts the same CheckCoverImageResolution action as
        // checkCoverImageResolution, so it goes to the resolution check rather than straight to
        // upload.
        override fun coverImageSelected(uri: String) {
            postAction(UploadCoverImageAction.CheckCoverImageResolution(uri))
        }

        override fun coverImageCaptured() {
            postAction(UploadCoverImageAction.ImageCaptureDone)
        }

        override fun coverImageCropped(uri: String, coverType: String) {
            // ImageCropDone is posted first, so it is sent even when building the attachment below
            // fails.
            postAction(UploadCoverImageAction.ImageCropDone(uri))

            try {
                val localImageAttachment = fileUtils.createLocalImageAttachment(uri)
                postAction(UploadCoverImageAction.UploadCoverImage(localImageAttachment, coverType))
            } catch (ex: IllegalArgumentException) {
                logger.report("Failed to create local image attachment", ex)
                postAction(UploadCoverImageAction.ReadingImageFileError)
            }
        }

        override fun deleteCoverImageConfirmed() {
            postAction(UploadCoverImageAction.DeleteCoverImage)
        }

        override fun checkCoverImageResolution(uri: String) {
            postAction(UploadCoverImageAction.CheckCoverImageResolution(uri))
        }
    }
}
