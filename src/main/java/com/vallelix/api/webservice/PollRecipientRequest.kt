/*
 * Names a poll recipient by eid and type; eid is written as EID.
 */
package com.vallelix.api.webservice

import com.google.gson.annotations.SerializedName

data class PollRecipientRequest(
    @SerializedName("EID") val eid: String,
    val type: String
)
