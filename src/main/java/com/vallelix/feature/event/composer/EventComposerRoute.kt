/*
 * Defines a sealed hierarchy whose single serializable case bundles the event composer's
 * arguments.
 */
package com.vallelix.feature.event.composer

import com.vallelix.feature.compose.event.ComposeEventState
import kotlinx.serialization.Serializable

sealed class EventComposerRoute {
    /**
     * Only type is required; the ids default to null and the recipient flag defaults to false.
     */
    @Serializable
    data class EventComposer(
        val eventEid: String? = null,
        val type: ComposeEventState.ComposerEventType,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false,
    ) : EventComposerRoute()
}
