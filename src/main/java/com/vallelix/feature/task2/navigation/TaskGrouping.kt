package com.vallelix.feature.task2.navigation

/**
 * Defines the primary top-level grouping for displaying tasks.
 */
internal enum class TaskGrouping {
    ASSIGNED_TO_ME,
    CREATED_BY_ME,
    ALL_TASKS;

    companion object {
        /**
         * Grouping used when no selection has been made.
         */
        val DEFAULT = ASSIGNED_TO_ME
    }
}
