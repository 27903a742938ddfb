/*
 * Decodes a group record for alerts and exposes its eid and type through IApiObject.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing groupType or emblemThumbnailUrl keys decode to null, and eid is read from the JSON key
 * EID.
 */
@Serializable
data class GroupForAlertsResponse(
    @SerialName("EID") override val eid: String,
    override val type: String,
    val name: String,
    val groupType: String? = null,
    val emblemThumbnailUrl: String? = null
) : IApiObject
