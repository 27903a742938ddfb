/*
 * All three fields have defaults, so a no-argument NavigateToNewsComposer() is valid.
 */
package com.vallelix.ui.navigation

data class NavigateToNewsComposer(
    val newsEid: String? = null,
    val recipientEid: String? = null,
    val isRecipientNonChangeable: Boolean = false,
) : NavigateTo
