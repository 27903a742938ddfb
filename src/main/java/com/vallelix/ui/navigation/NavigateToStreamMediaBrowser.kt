/*
 * A NavigateTo value holding a channel id, with value-based equality and copy().
 */
package com.vallelix.ui.navigation

data class NavigateToStreamMediaBrowser(val channelId: String) : NavigateTo
