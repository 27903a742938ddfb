/*
 * Request body that sends an ApiObjectResponse as the group header background.
 */
package com.vallelix.module.data.model.api.request

import com.vallelix.module.data.model.api.response.ApiObjectResponse

data class UpdateGroupCoverRequest(
    val headerBackground: ApiObjectResponse,
)
