/*
 * Describes one file attached to a task: its identifier, MIME type and display name.
 */
package com.vallelix.feature.tasks.data

data class TaskFileAttachmentUiModel(
    val eid: String,
    val mimeType: String,
    val name: String
)
