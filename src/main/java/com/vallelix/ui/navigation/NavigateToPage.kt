/*
 * Navigation target holding a single pageEid; as a data class, two instances with the same pageEid
 * are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToPage(val pageEid: String) : NavigateTo
