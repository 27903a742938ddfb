/*
 * Request payload holding a single non-null timezone string.
 */
package com.vallelix.usecase.model

data class TimeZoneRequestBody(
    val timezone: String,
)
