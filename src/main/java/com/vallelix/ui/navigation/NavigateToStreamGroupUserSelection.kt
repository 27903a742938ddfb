/*
 * Carries a list of member strings, and equality compares the lists element by element in order.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamGroupUserSelection(val members: List<String>) : NavigateTo
