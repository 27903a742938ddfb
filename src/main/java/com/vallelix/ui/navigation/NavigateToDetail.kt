package com.vallelix.ui.navigation

/**
 * Open the detail screen of the message with this eid (for example a just made duplicate).
 */
data class NavigateToDetail(val messageEid: String) : NavigateTo
