/*
 * Request body wrapping an icon whose EID Gson writes under "EID" and whose type defaults to
 * "message".
 */
package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

data class UpdateChatAvatarRequest(
    val icon: Icon,
) {
    data class Icon(
        @SerializedName(value = "EID")
        val eid: String,
        val type: String = "message",
    )
}
