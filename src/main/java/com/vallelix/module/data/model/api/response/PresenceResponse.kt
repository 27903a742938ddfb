/*
 * Response model for a user's presence, where lastOnline may be null.
 */
package com.vallelix.module.data.model.api.response

data class PresenceResponse(
    val lastOnline: String?,
    val status: String
)
