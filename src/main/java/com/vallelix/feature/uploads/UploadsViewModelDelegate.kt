/*
 * Turns upload-related UI calls into UploadsAction values and hands each one to the postAction
 * callback, so the owner of postAction decides what every action does. Impl holds no upload state
 * of its own, and FileHelper is used only to delete temporary image files. postAction must be
 * assigned before any method is called, and onCleared, which is not part of the interface, has to
 * be called on Impl directly.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.util.FileHelper

interface UploadsViewModelDelegate {
    /**
     * Receives every action the delegate produces, in the order the methods post them.
     */
    var postAction: (UploadsAction) -> Unit
    fun uploadImages(
        messageEid: String,
        imageUris: List<String>,
        messageType: MessageModel.Type,
        taskType: String? = null,
        shouldResize: Boolean? = null
    )

    fun uploadFile(
        messageEid: String,
        fileUri: String,
        uploadType: String? = null,
        messageType: MessageModel.Type,
        taskType: String? = null
    )

    fun deleteUpload(attachment: ComposeAttachmentUiModel)
    fun sendImageRemovedEvent(
        attachment: ComposeAttachmentUiModel,
        messageType: MessageModel.Type,
        taskType: String? = null
    )

    fun imageClicked(
        messageEid: String,
        messageType: MessageModel.Type,
        item: ComposeAttachmentUiModel
    )

    fun playVideoClick(
        messageEid: String,
        messageType: MessageModel.Type,
        item: ComposeAttachmentUiModel
    )

    fun editImages()
    fun dismissEditImages()

    class Impl(private val fileHelper: FileHelper) : UploadsViewModelDelegate {
        // Being lateinit, any method called before this is assigned throws
        // UninitializedPropertyAccessException.
        override lateinit var postAction: (UploadsAction) -> Unit

        override fun uploadImages(
            messageEid: String,
            imageUris: List<String>,
            messageType: MessageModel.Type,
            taskType: String?,
            shouldResize: Boolean?
        ) {
            // The upload action is always posted before any resize response.
            postAction(
                UploadsAction.UploadImages(
                    messageEid = messageEid,
                    imageUris = imageUris,
                    shouldResize = shouldResize,
                    messageType = messageType
                )
            )
            // Any non-null shouldResize, true or false, posts OnRespondToImageResize second; null
            // posts only UploadImages.
            shouldResize?.let { postAction(UploadsAction.OnRespondToImageResize) }
        }

        override fun uploadFile(
            messageEid: String,
            fileUri: String,
            uploadType: String?,
            messageType: MessageModel.Type,
            taskType: String?
        ) {
            postAction(
                UploadsAction.UploadFile(
                    messageEid = messageEid,
                    fileUri = fileUri,
                    uploadType = uploadType,
                    messageType = messageType,
                    taskType = taskType
                )
            )
        }

        override fun deleteUpload(attachment: ComposeAttachmentUiModel) {
            // The attachment's id is converted to Long, because DeleteUpload carries a Long id.
            postAction(UploadsAction.DeleteUpload(attachment.id.toLong()))
        }

        override fun sendImageRemovedEvent(
            attachment: ComposeAttachmentUiModel,
            messageType: MessageModel.Type,
            taskType: String?
        ) {
            // Only IMAGE attachments post an event; every other attachment type returns without
            // posting anything.
            if (attachment.type != ComposeAttachmentUiModel.AttachmentType.IMAGE) return
            postAction(
                UploadsAction.SendImageRemovedEvent(
                    messageType = messageType,
                    taskType = taskType
                )
            )
        }

        override fun imageClicked(
            messageEid: String,
            messageType: MessageModel.Type,
            item: ComposeAttachmentUiModel
        ) {
            postAction(UploadsAction.ImageClick(messageEid, messageType, item))
        }

        override fun playVideoClick(
            messageEid: String,
            messageType: MessageModel.Type,
            item: ComposeAttachmentUiModel
        ) {
            postAction(UploadsAction.PlayVideoClick(messageEid, messageType, item))
        }

        override fun editImages() {
            // Both edit actions carry no data, so the owner of postAction must already know which
            // images are being edited.
            postAction(UploadsAction.EditImages)
        }

        override fun dismissEditImages() {
            postAction(UploadsAction.DismissEditImagesSheet)
        }

        // Deletes the temporary image files from disk through FileHelper; nothing else in Impl
        // touches FileHelper, so those files stay on disk until this is called.
        fun onCleared() {
            fileHelper.deleteTempImageFilesFromDisk()
        }
    }
}
