/*
 * kotlinx.serialization model for an alerts list nested under "_embedded". Either level decodes as
 * null when it is missing.
 */
package com.vallelix.module.data.model.api.response.alerts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlertsCollectionResponse(
    @SerialName("_embedded")
    val embedded: Embedded? = null
) {
    @Serializable
    data class Embedded(
        val alerts: List<AlertResponse>? = null
    )
}
