/*
 * Request body naming one tag by EID, which Gson writes under the key "EID".
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

data class TagRequest(
    @SerializedName(value = "EID")
    val eid: String,
)
