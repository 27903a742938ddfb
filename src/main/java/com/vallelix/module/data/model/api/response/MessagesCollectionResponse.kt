/*
 * Gson model for a paged message list, with messages nested under "_embedded" and a total under
 * "_pagination".
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class MessagesCollectionResponse(

    @SerializedName("_embedded")
    val embedded: Embedded?,

    @SerializedName("_pagination")
    val pagination: Pagination?
) {

    /**
     * A missing embedded object or messages list yields an empty list, so callers never see null.
     */
    val messages: List<MessageResponse> get() = embedded?.messages ?: listOf()

    data class Embedded(
        val messages: List<MessageResponse>?
    )

    data class Pagination(
        val total: Int
    )
}
