/*
 * Typed navigation route that carries the update id for the details screen.
 */
package com.vallelix.feature.update.details

import kotlinx.serialization.Serializable

sealed class UpdateDetailsRoute {
    @Serializable
    data class UpdateDetails(val updateEid: String) : UpdateDetailsRoute()
}
