/*
 * Carries one channel id as a NavigateTo value, compared by that id.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamFileBrowser(val channelId: String) : NavigateTo
