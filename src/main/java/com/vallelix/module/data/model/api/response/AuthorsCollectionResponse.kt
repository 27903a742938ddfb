/*
 * Wraps the JSON object under _embedded, which may be absent.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class AuthorsCollectionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded? = null
) {
    data class Embedded(
        val authors: List<UserResponse>
    )

    /**
     * A null embedded yields an empty list, never null.
     */
    val authors: List<UserResponse>
        get() = embedded?.authors ?: emptyList()
}
