package com.vallelix.module.data.model.domain

import java.util.Date

interface HasTaskModel : MessageModel {
    val isCompleted: Boolean
    val completedAt: Date?
    val completedBy: UserModel?
    val numCompleted: Int
    val numAssignees: Int
    val taskType: Type
    val dueDate: Date?

    /**
     * INDIVIDUAL: one assignee; SHARED: done once any assignee completes it; SPLIT: a copy per
     * assignee.
     */
    enum class Type {
        INDIVIDUAL,
        SHARED,
        SPLIT,
        UNKNOWN,
    }
}
