/*
 * Department search result, with the same fields and EID mapping as the business-unit result.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class SearchDepartmentResponse(
    @SerializedName("EID") val eid: String,
    val name: String,
    val emblemThumbnailUrl: String,
    val numMembers: Int,
)
