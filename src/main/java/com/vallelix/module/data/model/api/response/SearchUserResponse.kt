/*
 * One user search result parsed by Gson; the JSON key EID fills eid.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchUserResponse(
    @SerializedName("EID")
    val eid: String,
    val fullName: String,
    val jobTitle: String,
    val type: String,
    val avatarThumbnailUrl: String,
)
