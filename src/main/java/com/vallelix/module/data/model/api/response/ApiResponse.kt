/*
 * Gson-mapped envelope: the JSON key EID fills eid, and a missing data object leaves data null.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class ApiResponse(
    @SerializedName("EID")
    var eid: String,
    var data: Data?
) {
    data class Data(
        var conversation: ApiObjectResponse?
    )
}
