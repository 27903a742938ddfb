/*
 * Navigation target holding a single messageEid; as a data class, two instances with the same
 * messageEid are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToRecipients(val messageEid: String) : NavigateTo
