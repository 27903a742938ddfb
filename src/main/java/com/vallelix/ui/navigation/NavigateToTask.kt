/*
 * Carries a taskEid string as a NavigateTo value, compared by value.
 */
package com.vallelix.ui.navigation

data class NavigateToTask(val taskEid: String) : NavigateTo
