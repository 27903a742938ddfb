/*
 * Carries only a group id, so two instances with equal ids are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToGroupProfileDetails(val groupEid: String) : NavigateTo
