package com.vallelix.ui.navigation

/**
 * Preview the media file at url, downloaded within the network.
 */
data class NavigateToMediaPreview(val url: String, val networkEid: String) : NavigateTo
