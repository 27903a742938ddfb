/*
 * Holds the single flag isTaskRedesign, so only two unequal values can exist.
 */
package com.vallelix.ui.navigation

data class NavigateToTaskList(val isTaskRedesign: Boolean) : NavigateTo
