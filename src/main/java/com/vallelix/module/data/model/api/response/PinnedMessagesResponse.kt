/*
 * Gson model holding pinned messages nested under an "_embedded" object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class PinnedMessagesResponse(
    @SerializedName("_embedded")
    val embedded: Embedded
) {
    data class Embedded(
        val messages: List<MessageResponse>
    )
}
