/*
 * Gives the Gson-serialized payload for creating a message: messageType, body and markdownBody
 * must always be passed, while every other field defaults to null, so callers set only what they
 * need.
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName
import com.vallelix.module.data.model.api.response.MessageResponse

/**
 * SerializedName renames the three flags and parentCommentEid, so their JSON keys are commentable,
 * reactable, acknowledgeable and parentCommentEID; embeds and mentions reuse the response types.
 */
data class NewMessageRequest(
    val messageType: String,
    val body: String?,
    val markdownBody: String?,

    @SerializedName("commentable") val isCommentable: Boolean? = null,
    @SerializedName("reactable") val isReactable: Boolean? = null,
    @SerializedName("acknowledgeable") val isAcknowledgeable: Boolean? = null,

    val title: String? = null,
    val status: String? = null,
    val publishAt: String? = null,
    val recipient: MessageRecipientRequest? = null,
    val recipients: List<MessageRecipientRequest>? = null,

    val parent: MessageRecipientRequest? = null,
    @SerializedName("parentCommentEID") val parentCommentEid: String? = null,

    val embeds: List<MessageResponse.Embed>? = null,
    val mentions: List<MessageResponse.Mention>? = null,

    val attachments: List<MessageAttachmentRequest>? = null,
    val images: List<MessageAttachmentRequest>? = null,
    val videos: List<MessageAttachmentRequest>? = null,
    val files: List<MessageAttachmentRequest>? = null,
    val headerBackground: MessageAttachmentRequest? = null
)
