/*
 * Navigation target holding a single filterType string; as a data class, equality compares that
 * string.
 */
package com.vallelix.ui.navigation

data class NavigateToNewsList(val filterType: String) : NavigateTo
