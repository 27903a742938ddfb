/*
 * Nullable ETC value and status string from a user sync reply.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class StreamUserSyncResponse(
    @SerializedName("ETC")
    val etc: String?,
    val status: String?,
)
