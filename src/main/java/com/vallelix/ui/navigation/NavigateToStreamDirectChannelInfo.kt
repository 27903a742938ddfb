/*
 * Holds a channel id as a NavigateTo value; equal ids make equal instances.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamDirectChannelInfo(
    val channelId: String,
) : NavigateTo
