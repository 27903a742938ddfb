/*
 * Decodes a journey record for alerts, reading eid from the JSON key EID.
 */
package com.vallelix.module.data.model.api.response.alerts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing title decodes to null, while status must be present.
 */
@Serializable
data class JourneyForAlertsResponse(
    @SerialName("EID") val eid: String,
    val title: String? = null,
    val status: String
)
