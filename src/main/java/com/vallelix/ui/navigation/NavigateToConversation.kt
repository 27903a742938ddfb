/*
 * Only isStreamChat must be given; the conversation id defaults to null and the user ids to empty.
 */
package com.vallelix.ui.navigation

data class NavigateToConversation (
    val conversationEid: String? = null,
    val userEids: List<String> = emptyList(),
    val isStreamChat: Boolean
) : NavigateTo
