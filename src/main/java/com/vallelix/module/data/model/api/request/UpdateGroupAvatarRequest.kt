/*
 * Request body that sends an ApiObjectResponse as the group emblem.
 */
package com.vallelix.module.data.model.api.request

import com.vallelix.module.data.model.api.response.ApiObjectResponse

data class UpdateGroupAvatarRequest(
    val emblem: ApiObjectResponse,
)
