package com.vallelix.feature.tasks.assignees

/**
 * The two assignee lists of a task: those who completed it and those who did not yet.
 */
enum class TaskAssigneesCollectionType {
    COMPLETED,
    NOT_COMPLETED,
}
