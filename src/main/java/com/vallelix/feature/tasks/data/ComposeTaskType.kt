package com.vallelix.feature.tasks.data

/**
 * The two choices of the compose screen's task type check box: a personal task or a task shared
 * with a group.
 */
enum class ComposeTaskType {
    PERSONAL,
    GROUP
}
