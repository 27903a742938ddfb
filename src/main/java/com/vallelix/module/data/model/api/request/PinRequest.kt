/*
 * Pin request naming the message and the pinner; until may be omitted.
 */
package com.vallelix.module.data.model.api.request

data class PinRequest(
    val messageEID: String,
    val pinnerEID: String,
    val until: String? = null
)
