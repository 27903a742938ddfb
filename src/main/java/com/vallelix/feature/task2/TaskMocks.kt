/*
 * Builds a TaskListItemUiModel with sample values; every field can be overridden by argument
 * except numComments, which is always 5.
 */
package com.vallelix.feature.task2

import com.vallelix.feature.task2.list.TaskListItemUiModel
import com.vallelix.feature.task2.list.TaskRecipient
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The due date default is computed on each call as one day from now, and it matches the "Tomorrow"
 * text only by default, so overriding one of them leaves the other unchanged.
 */
internal fun previewTask(
    eid: String = "task-1",
    title: String = "Review Q4 campaign assets",
    isCompleted: Boolean = false,
    isAllowedToChangeStatus: Boolean = true,
    dueDate: Date = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)),
    dueDateText: String? = "Tomorrow",
    showMoreIcon: Boolean = true,
    recipients: List<TaskRecipient> = emptyList(),
    assigneeCountText: String? = "+2",
    isTranslationActive: Boolean = false,
) = TaskListItemUiModel(
    eid = eid,
    title = title,
    isCompleted = isCompleted,
    isAllowedToChangeStatus = isAllowedToChangeStatus,
    isTranslationActive = isTranslationActive,
    showMoreIcon = showMoreIcon,
    dueDate = dueDate,
    dueDateText = dueDateText,
    numComments = 5,
    recipients = recipients,
    assigneeCountText = assigneeCountText,
)
