/*
 * Request body for editing a task message: type, title, tags, optional due date, plain and
 * markdown body, and optional attachment lists that default to null.
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.JsonAdapter
import com.vallelix.module.data.model.api.other.SerializeNullsAdapterFactory

/**
 * With nullSafe = false, Gson passes a null dueDate to the adapter from
 * SerializeNullsAdapterFactory.
 */
data class UpdateTaskRequest(
    val messageType: String,
    @JsonAdapter(value = SerializeNullsAdapterFactory::class, nullSafe = false)
    val dueDate: String?,
    val title: String,
    val attachments: List<MessageAttachmentRequest>? = null,
    val images: List<MessageAttachmentRequest>? = null,
    val files: List<MessageAttachmentRequest>? = null,
    val body: String?,
    val markdownBody: String?,
    val tags: List<TagRequest>,
)
