/*
 * Gson model with eid read from the EID key and a data object holding one thumbnail URL.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ConversationCreatedResponse(
    @SerializedName("EID")
    val eid: String,
    val data: Data
) {

    data class Data(val iconThumbnailUrl: String)
}
