package com.vallelix.module.data.model.api.response

/**
 * Terms and conditions of a network; any field may be absent.
 */
data class TermsResponse(
    val name: String?,
    val url: String?,
    val version: String? = null,
)
