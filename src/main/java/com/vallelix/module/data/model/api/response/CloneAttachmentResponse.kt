/*
 * Gson model holding only the identifier sent under the JSON key EID.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class CloneAttachmentResponse(
    @SerializedName("EID")
    val eid: String
)
