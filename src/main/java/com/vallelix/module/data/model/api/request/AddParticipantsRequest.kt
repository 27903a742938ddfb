package com.vallelix.module.data.model.api.request

import com.vallelix.module.data.model.api.response.ApiObjectResponse

/**
 * The users to add to a chat, each as an API object of type "user".
 */
data class AddParticipantsRequest(
    val participants: List<ApiObjectResponse>,
)
