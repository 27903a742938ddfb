/*
 * Single-field Gson model; the JSON key EID is read into eid.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ComposeTaskResponse(
    @SerializedName("EID")
    val eid: String
)
