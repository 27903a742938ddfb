package com.vallelix.module.data.model.api.request

/**
 * Body that creates a task; messageType is always "task". Null fields are left out of the JSON.
 */
data class ComposeTaskRequest(
    val messageType: String,
    val recipients: List<Recipient>,
    val title: String,
    val taskType: String,
    val dueDate: String?,
    val body: String?,
    val markdownBody: String?,
    val tags: List<TagRequest>,
    val images: List<MessageAttachmentRequest>,
    val files: List<MessageAttachmentRequest>,
)
