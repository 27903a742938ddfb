package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * A recipient (user, group or network) of a message being sent.
 */
data class MessageRecipientRequest(
    @SerializedName("EID")
    val eid: String,
    val type: String,
)
