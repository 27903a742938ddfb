/*
 * All three fields have defaults, so NavigateToUpdateComposer() gives two nulls and false.
 */
package com.vallelix.ui.navigation

data class NavigateToUpdateComposer(
    val updateEid: String? = null,
    val recipientEid: String? = null,
    val isRecipientNonChangeable: Boolean = false,
) : NavigateTo
