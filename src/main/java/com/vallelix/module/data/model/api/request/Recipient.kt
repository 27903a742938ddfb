/*
 * Pairs a required identifier with a required type string, neither nullable.
 */
package com.vallelix.module.data.model.api.request

data class Recipient(
    val EID: String,
    val type: String
)
