/*
 * Only type must be given; both ids default to null and isRecipientNonChangeable defaults to
 * false.
 */
package com.vallelix.ui.navigation

import com.vallelix.feature.compose.event.ComposeEventState

 data class NavigateToEventComposer(
    val eventEid: String? = null,
    val type: ComposeEventState.ComposerEventType,
    val recipientEid: String? = null,
    val isRecipientNonChangeable: Boolean = false
) : NavigateTo
