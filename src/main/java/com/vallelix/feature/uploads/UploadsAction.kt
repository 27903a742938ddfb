/*
 * Defines a closed set of upload actions implementing Action, so a when over UploadsAction can
 * cover every case without an else branch. Variants with payloads are data classes compared by
 * value, and payload-free ones are data objects, each a single instance.
 */
package com.vallelix.feature.uploads

import com.vallelix.feature.compose.message.ComposeAttachmentUiModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.viewmodel.rx.Action

sealed class UploadsAction : Action {
    /**
     * shouldResize and taskType default to null and may be omitted, while the other three fields
     * are required.
     */
    data class UploadImages(
        val messageEid: String,
        val imageUris: List<String>,
        val shouldResize: Boolean? = null,
        val messageType: MessageModel.Type,
        val taskType: String? = null
    ) : UploadsAction()

    data class DeleteUpload(val uploadId: Long) : UploadsAction()
    data class SendImageRemovedEvent(val messageType: MessageModel.Type, val taskType: String?) : UploadsAction()
    data class ImageClick(
        val messageEid: String,
        val messageType: MessageModel.Type,
        val item: ComposeAttachmentUiModel
    ) : UploadsAction()
    data class PlayVideoClick(
        val messageEid: String,
        val messageType: MessageModel.Type,
        val item: ComposeAttachmentUiModel
    ) : UploadsAction()
    /**
     * A singleton with no fields, so it carries no answer value itself.
     */
    data object OnRespondToImageResize: UploadsAction()
    data class UploadFile(
        val messageEid: String,
        val fileUri: String,
        val uploadType: String? = null,
        val messageType: MessageModel.Type,
        val taskType: String? = null
    ) : UploadsAction()
    data object DismissEditImagesSheet : UploadsAction()
    data object EditImages : UploadsAction()
}
