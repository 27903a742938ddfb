/*
 * Gson maps the JSON value "create" to Event.CREATE; numNewJourneys carries the accompanying count
 * of new journeys.
 */
package com.vallelix.feature.journeys.websocket

import com.google.gson.annotations.SerializedName

data class JourneyPayload(
    val event: Event?,
    val numNewJourneys: Int
) {
    enum class Event {
        @SerializedName("create")
        CREATE
    }
}
