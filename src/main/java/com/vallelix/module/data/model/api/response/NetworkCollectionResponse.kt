/*
 * Gson model that unwraps a list of networks from the "_embedded" object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class NetworkCollectionResponse(
    @SerializedName("_embedded")
    private val embedded: Embedded
) {
    /**
     * Keeps embedded private so only the flattened list is exposed.
     */
    val networks: List<NetworkResponse> get() = embedded.networks

    data class Embedded(
        val networks: List<NetworkResponse>
    )
}
