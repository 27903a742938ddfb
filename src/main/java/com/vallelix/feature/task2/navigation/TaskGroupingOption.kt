/*
 * The sub-options available under a task grouping, with ALL as the default.
 */
package com.vallelix.feature.task2.navigation

enum class TaskGroupingOption {
    ALL,
    OVERDUE,
    TODAY,
    TOMORROW,
    UPCOMING,
    NO_DUE_DATE,
    TO_DO,
    COMPLETED;

    companion object {
        val DEFAULT = ALL
    }
}
