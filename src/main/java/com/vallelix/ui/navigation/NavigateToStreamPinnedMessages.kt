/*
 * Wraps a channel id as a NavigateTo value, and equality follows that id.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamPinnedMessages(val channelId: String) : NavigateTo
