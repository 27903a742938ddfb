/*
 * Gson-parsed upload reply in which the JSON key EID maps to eid and status maps by name.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class FileUploadResponse(
    @SerializedName("EID")
    val eid: String,
    val status: String
)
