/*
 * Gson model of a recipient group that meets IApiObject through eid and type; parent holds the
 * same type, so groups can nest.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class RecipientGroupResponse(
    @SerializedName("EID")
    override val eid: String,

    override val type: String,

    val name: String,
    val emblemThumbnailUrl: String?,
    val defaultEmblemThumbnailUrl: String?,
    val groupType: String?,
    val parent: RecipientGroupResponse?,

    @SerializedName("_user")
    val endUserMetadata: EndUserMetadata?
) : IApiObject {

    /**
     * Metadata about the current user, read from the _user key; its member key maps to isMember,
     * and the whole object may be null.
     */
    data class EndUserMetadata(
        val permissions: String,
        val role: String,
        @SerializedName("member") val isMember: Boolean
    )
}
