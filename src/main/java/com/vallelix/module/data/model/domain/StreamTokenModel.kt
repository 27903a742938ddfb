/*
 * Pairs a token string with the zoned date and time it expires.
 */
package com.vallelix.module.data.model.domain

import java.time.ZonedDateTime

data class StreamTokenModel(
    val token: String,
    val expiration: ZonedDateTime,
)
