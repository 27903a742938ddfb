/*
 * Pairs the chosen grouping with its sub-option; DEFAULT combines both types' own defaults.
 */
package com.vallelix.feature.task2.navigation

data class TaskNavigationSelection(
    val grouping: TaskGrouping,
    val subOption: TaskGroupingOption
) {
    companion object {
        val DEFAULT = TaskNavigationSelection(
            grouping = TaskGrouping.DEFAULT,
            subOption = TaskGroupingOption.DEFAULT
        )
    }
}
