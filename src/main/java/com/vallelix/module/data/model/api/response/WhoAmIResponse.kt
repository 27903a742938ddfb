/*
 * Gson model pairing a user object with an optional "_embedded" block of user details and network
 * invites.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class WhoAmIResponse(
    val user: ApiObjectResponse,
    @SerializedName("_embedded")
    val embedded: Embedded?
) {
    data class Embedded(
        val user: UserResponse? = null,
        val networkInvites: List<NetworkResponse>? = null,
    )
}
