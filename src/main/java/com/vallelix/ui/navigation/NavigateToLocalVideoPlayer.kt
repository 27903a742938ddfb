/*
 * Holds a local URI string and a name as one immutable NavigateTo value.
 */
package com.vallelix.ui.navigation

data class NavigateToLocalVideoPlayer(
    val localUri: String,
    val name: String,
) : NavigateTo
