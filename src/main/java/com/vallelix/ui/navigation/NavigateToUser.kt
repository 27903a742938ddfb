/*
 * Pairs a userEid with the isProfileRedesignEnabled flag, and both take part in equality.
 */
package com.vallelix.ui.navigation

data class NavigateToUser(
    val userEid: String,
    val isProfileRedesignEnabled: Boolean,
) : NavigateTo
