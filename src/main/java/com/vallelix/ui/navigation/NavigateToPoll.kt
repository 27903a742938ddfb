/*
 * Navigation target holding a single pollEid; as a data class, two instances with the same pollEid
 * are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToPoll(val pollEid: String) : NavigateTo
