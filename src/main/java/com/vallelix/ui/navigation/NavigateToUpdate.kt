/*
 * Carries a messageEid string, and instances with equal ids compare equal.
 */
package com.vallelix.ui.navigation

data class NavigateToUpdate(val messageEid: String) : NavigateTo
