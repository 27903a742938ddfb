/*
 * Parsed stream token and its expiration, under a nullable data object beside a nullable ETC
 * value.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class StreamTokenResponse(
    @SerializedName("ETC")
    val etc: String?,
    val data: Data?,
) {

    data class Data(
        val expiration: ZonedDateTime,
        val token: String,
    )
}
