package com.vallelix.module.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Refers to an uploaded or existing file by its eid when a message is sent.
 */
data class MessageAttachmentRequest(
    @SerializedName("EID")
    val eid: String,
)
