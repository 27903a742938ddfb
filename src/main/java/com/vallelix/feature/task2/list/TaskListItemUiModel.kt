/*
 * Carries the display state of one task row and derives overdue flags from its due date and
 * completion.
 */
package com.vallelix.feature.task2.list

import com.vallelix.extensions.isPast
import java.util.Date

data class TaskListItemUiModel(
    val eid: String,
    val title: String,
    val isCompleted: Boolean,
    val isAllowedToChangeStatus: Boolean,
    val isTranslationActive: Boolean,
    val showMoreIcon: Boolean,
    val dueDate: Date?,
    val dueDateText: String?,
    val numComments: Int,
    val recipients: List<TaskRecipient>,
    val assigneeCountText: String?
) {
    /**
     * False when dueDate is null; being a getter, it is re-evaluated on every read.
     */
    val isOverdue: Boolean
        get() = dueDate?.isPast() == true

    val isOverdueAndNotCompleted: Boolean
        get() = isOverdue && !isCompleted
}
