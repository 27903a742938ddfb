/*
 * Models an alert's author as a serializable API object.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The eid property is read from the "EID" key, and fullName becomes null when that key is absent.
 */
@Serializable
data class AuthorForAlertsResponse(
    @SerialName("EID") override val eid: String,
    override val type: String,
    val fullName: String? = null
) : IApiObject
