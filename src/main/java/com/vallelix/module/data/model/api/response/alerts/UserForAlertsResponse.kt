/*
 * Holds a user as sent in alert payloads, decoded with kotlinx.serialization; the keys "EID",
 * "deleted" and "external" map to renamed properties, and every field but eid and type may be
 * absent.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.HasUserStateProps
import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Limited representation of user data for alerts.
 */
@Serializable
data class UserForAlertsResponse(
    @SerialName("EID")
    override val eid: String,

    override val type: String,

    @SerialName("deleted")
    override val isDeleted: Boolean? = null,

    override val userState: String? = null,

    val avatarThumbnailUrl: String? = null,

    @SerialName("external")
    val isExternal: Boolean? = null,

    val fullName: String? = null

) : IApiObject, HasUserStateProps {

    /**
     * Left out of the encoded form and computed once at construction from isExternal, so a missing
     * or null "external" key gives false.
     */
    @Transient
    val isExternalSafe: Boolean = isExternal ?: false
}
