/*
 * Gson-parsed feedback response: EID and status are required, while ETC, uri and the string data
 * map may be null.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class FeedbackResponse(
    @SerializedName("EID")
    val eid: String,
    val status: String,
    @SerializedName("ETC")
    val etc: String?,
    val uri: String?,
    val data: Map<String, String>?
)
