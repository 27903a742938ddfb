package com.vallelix.module.data.model.domain

import com.vallelix.module.data.model.api.response.ApplicationResponse

/**
 * One app of a network with the entry chosen for this device.
 */
data class ApplicationModel(
    val eid: String,
    val entry: ApplicationResponse.Entry,
    val name: String
)
