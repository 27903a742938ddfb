/*
 * Holds one poll answer; Gson writes eid under the key EID.
 */
package com.vallelix.api.webservice

import com.google.gson.annotations.SerializedName

data class PollAnswerRequest(
    @SerializedName("EID") val eid: String? = null,
    val title: String,
)
