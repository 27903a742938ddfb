/*
 * Holds a channel id, and two instances with the same id are equal.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamGroupChannelInfo(
    val channelId: String,
) : NavigateTo
