/*
 * Wraps a single message id as a NavigateTo value that compares by value.
 */
package com.vallelix.ui.navigation

data class NavigateToEditHistory(
    val messageEid: String
) : NavigateTo
