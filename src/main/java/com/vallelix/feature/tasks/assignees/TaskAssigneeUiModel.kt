package com.vallelix.feature.tasks.assignees

/**
 * One row of the assignees list: a user with their job title, or a group with who completed the
 * task for it.
 */
data class TaskAssigneeUiModel(
    val assigneeEid: String,
    val assigneeName: String,
    val assigneeAvatarUrl: String?,
    val assigneeRoleLabel: String,
    val assigneeType: Type,
) {
    enum class Type {
        USER,
        GROUP,
    }
}
