/*
 * Defines the serializable, typed navigation route for event details, keyed by the event id.
 */
package com.vallelix.feature.event.details

import kotlinx.serialization.Serializable

sealed class EventDetailsRoute {
    @Serializable
    data class EventDetails(val eventEid: String) : EventDetailsRoute()
}
