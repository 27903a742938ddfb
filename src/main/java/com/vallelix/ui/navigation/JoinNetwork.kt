/*
 * Navigation target to join a network from a URL, optionally with email and password.
 */
package com.vallelix.ui.navigation

data class JoinNetwork(
    val url: String,
    val email: String?,
    val password: String?,
) : NavigateTo
