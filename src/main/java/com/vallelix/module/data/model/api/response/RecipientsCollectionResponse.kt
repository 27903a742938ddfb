/*
 * Gson wrapper for a page of recipients under _embedded, plus a total under _pagination.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class RecipientsCollectionResponse(
    @SerializedName("_embedded") val embedded: Embedded? = null,
    @SerializedName("_pagination") val pagination: Pagination?
) {

    /**
     * This wrapper and its recipients list may both be null, so reading recipients needs two null
     * checks.
     */
    data class Embedded(
        val recipients: List<MessageResponse.Recipient>? = null
    )

    data class Pagination(
        val total: Int
    )
}
