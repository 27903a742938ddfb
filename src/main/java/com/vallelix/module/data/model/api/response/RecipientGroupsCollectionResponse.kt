/*
 * Gson wrapper for a list of groups nested under the _embedded key.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class RecipientGroupsCollectionResponse(
    @SerializedName("_embedded") val embedded: Embedded?
) {

    /**
     * Falls back to an empty list when _embedded is missing, so callers skip the null check.
     */
    val groups: List<RecipientGroupResponse>
        get() = embedded?.groups ?: emptyList()

    data class Embedded(
        val groups: List<RecipientGroupResponse>
    )
}
