/*
 * Navigation target for confirming an email from a URL, with optional email, token and network id.
 */
package com.vallelix.ui.navigation

data class ConfirmEmail(
    val url: String,
    val email: String?,
    val token: String?,
    val networkEid: String?,
) : NavigateTo
