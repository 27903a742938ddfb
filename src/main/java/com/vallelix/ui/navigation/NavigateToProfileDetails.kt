/*
 * Navigation target holding a single userEid; as a data class, two instances with the same userEid
 * are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToProfileDetails(val userEid: String) : NavigateTo
