/*
 * Gson model for a journeys reply whose list is nested under an embedded wrapper.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class JourneyCollectionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded
) {
    data class Embedded(val journeys: List<JourneyResponse>)
}
