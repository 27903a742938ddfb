/*
 * Deserializes an alert recipient, reading eid from the JSON key EID and exposing a display name
 * that prefers a string name over fullName.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
data class RecipientForAlertsResponse(
    @SerialName("EID") override val eid: String,
    override val type: String,
    private val name: JsonElement? = null,
    val fullName: String? = null,
) : IApiObject {
    /**
     * Numeric, object or JSON null name values fall back to fullName.
     */
    val safeName: String? get() = if (name != null && name is JsonPrimitive && name.isString) {
        name.content
    } else {
        fullName
    }
}
