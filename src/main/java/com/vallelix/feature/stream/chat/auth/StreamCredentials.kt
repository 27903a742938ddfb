/*
 * Bundles a Stream token with its expiration and network id; saving it stores only the token and
 * expiration.
 */
package com.vallelix.feature.stream.chat.auth

import java.time.ZonedDateTime

data class StreamCredentials(
    val token: String,
    val tokenExpiration: ZonedDateTime,
    val networkId: String,
)
