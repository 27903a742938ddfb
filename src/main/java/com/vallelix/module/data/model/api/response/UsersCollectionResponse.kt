/*
 * Gson model for a paged users collection, with the users under "_embedded" and the total count
 * under "_pagination".
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class UsersCollectionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded? = null,
    @SerializedName("_pagination")
    val pagination: Pagination
) {
    /**
     * Gives an empty list when the "_embedded" object is missing.
     */
    val users: List<UserResponse>
        get() = embedded?.users ?: emptyList()

    data class Embedded(val users: List<UserResponse>)

    data class Pagination(
        val total: Int
    )
}
