/*
 * One group from a group search, read by Gson, whose eid arrives under the JSON key "EID".
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchGroupResponse(
    @SerializedName("EID") val eid: String,
    val name: String,
    val emblemThumbnailUrl: String,
    val numMembers: Int,
)
