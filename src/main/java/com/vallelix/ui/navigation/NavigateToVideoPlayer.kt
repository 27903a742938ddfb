/*
 * A video to play: optional HLS address, URL and display name.
 */
package com.vallelix.ui.navigation

data class NavigateToVideoPlayer(val hls: String?, val url: String, val name: String) : NavigateTo
