package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * Request body for editing a message, serialized with Gson like NewMessageRequest. Null fields are
 * not sent, so an edit changes only what it sets; comments carry no commentable/reactable flags.
 */
data class EditedMessageRequest(
    val body: String? = null,
    val markdownBody: String? = null,
    @SerializedName("embeds") val embed: List<MessageResponse.Embed>? = null,
    val mentions: List<MessageResponse.Mention>? = null,
    val attachments: List<MessageAttachmentRequest>? = null,
    val images: List<MessageAttachmentRequest>? = null,
    val videos: List<MessageAttachmentRequest>? = null,
    val files: List<MessageAttachmentRequest>? = null,
    @SerializedName("commentable") val commentsEnabled: Boolean? = null,
    @SerializedName("reactable") val reactionsEnabled: Boolean? = null,
)
