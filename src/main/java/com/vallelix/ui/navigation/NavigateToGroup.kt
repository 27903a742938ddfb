/*
 * Pairs a group id with a Boolean flag; equality compares both fields.
 */
package com.vallelix.ui.navigation

data class NavigateToGroup(
    val groupEid: String,
    val isProfileRedesignEnabled: Boolean,
) : NavigateTo
