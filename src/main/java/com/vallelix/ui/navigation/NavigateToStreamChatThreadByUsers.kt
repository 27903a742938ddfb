/*
 * Navigation target carrying a list of user strings and an isGroupChat flag; equality compares the
 * list contents in order.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamChatThreadByUsers(
    val users: List<String>,
    val isGroupChat: Boolean
) : NavigateTo
