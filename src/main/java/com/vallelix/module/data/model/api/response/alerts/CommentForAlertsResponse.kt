/*
 * Maps JSON into an IApiObject whose eid is read from the "EID" key, with an optional "_embedded"
 * block that may hold a parent comment.
 */
package com.vallelix.module.data.model.api.response.alerts

import com.vallelix.module.data.model.api.response.IApiObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentForAlertsResponse(
    @SerialName("EID")
    override val eid: String,
    override val type: String,
    @SerialName("_embedded")
    val embedded: Embedded? = null
) : IApiObject {
    /**
     * If the "_embedded" or parentComment key is missing, it decodes to null instead of failing.
     */
    @Serializable
    data class Embedded(
        val parentComment: ParentComment? = null
    )

    /**
     * Only eid is required here, and a missing body decodes to null.
     */
    @Serializable
    data class ParentComment(
        @SerialName("EID")
        val eid: String,
        val body: String? = null
    )
}
