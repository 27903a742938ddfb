/*
 * Navigation target whose fields all have defaults, so NavigatePollComposer() with no arguments
 * leaves both eids null and isRecipientNonChangeable false.
 */
package com.vallelix.ui.navigation

data class NavigateToPollComposer(
    val pollEid: String? = null,
    val recipientEid: String? = null,
    val isRecipientNonChangeable: Boolean = false
) : NavigateTo
