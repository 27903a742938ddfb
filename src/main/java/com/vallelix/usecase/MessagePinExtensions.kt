package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse

/** Removes the pin and its pinner from this stored message in place and returns it. */
internal fun MessageResponse.clearPin(): MessageResponse = apply {
    pinned = null
    embedded?.pinner = null
}
