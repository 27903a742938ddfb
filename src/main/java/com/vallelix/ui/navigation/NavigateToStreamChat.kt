/*
 * Navigation target that requires channelId, while messageId and parentMessageId are optional and
 * default to null when omitted.
 */
package com.vallelix.ui.navigation

data class NavigateToStreamChat(
    val channelId: String,
    val messageId: String? = null,
    val parentMessageId: String? = null
) : NavigateTo
