package com.vallelix.ui.navigation

/**
 * Open the url outside the app's own screens.
 */
data class NavigateToBrowser(val url: String) : NavigateTo
