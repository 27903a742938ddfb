/*
 * Carries one status string as a NavigateTo value, compared by content.
 */
package com.vallelix.ui.navigation

data class NavigateToJourneyList(val status: String) : NavigateTo
