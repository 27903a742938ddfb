/*
 * Gson model of a groups collection reply: the list sits under an embedded wrapper, and membership
 * counts sit under a meta wrapper.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class GroupsCollectionResponse(
    @SerializedName("_embedded")
    val embedded: Embedded?,
    @SerializedName("_meta")
    val meta: Meta?
) {
    /**
     * Gives an empty list when the embedded wrapper is absent.
     */
    val groups: List<GroupResponse>
        get() = embedded?.groups ?: listOf()

    data class Embedded(
        val groups: List<GroupResponse>
    )

    data class Meta(
        val totalMemberships: Int,
        val numDisabledNotifications: Int
    )
}
