/*
 * Holds the immutable state of a task being composed: text fields, task type, optional recipient
 * and due date, plus assignee display values.
 */
package com.vallelix.feature.tasks.data

import java.util.Date

/**
 * The assignee overrides implement HasTaskRecipients, so this model can be passed wherever that
 * interface is expected.
 */
data class ComposeTaskUiModel(
    val title: String,
    val description: String,
    val tagsText: String,
    val showTaskTypes: Boolean,
    val recipientEid: String?,
    val dueDate: Date?,
    val taskType: TaskType,
    override val assignedToLabel: String?,
    override val firstAvatarUrl: String?,
    override val secondAvatarUrl: String?,
    override val thirdAvatarUrl: String?,
    override val assigneeCountText: String?,
    override val recipients: List<TaskRecipient>
) : HasTaskRecipients
