/*
 * Type-safe navigation route for the update composer; every argument has a default, so it can be
 * opened with none.
 */
package com.vallelix.feature.update.composer

import kotlinx.serialization.Serializable

sealed class UpdateComposerRoute {

    @Serializable
    data class UpdateComposer(
        val updateEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false
    ) : UpdateComposerRoute()
}
