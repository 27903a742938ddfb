/*
 * Wraps a required message id; two instances with equal ids are equal and hash alike.
 */
package com.vallelix.ui.navigation

data class NavigateToEvent(
    val messageEid: String
) : NavigateTo
