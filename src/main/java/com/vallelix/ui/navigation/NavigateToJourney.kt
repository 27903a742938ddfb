/*
 * Carries a single id string as an immutable NavigateTo value.
 */
package com.vallelix.ui.navigation

data class NavigateToJourney(val eid: String) : NavigateTo
