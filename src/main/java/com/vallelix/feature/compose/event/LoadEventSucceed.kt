/*
 * Builds the LoadEventSucceed result from the event model, the user's small avatar URL and the
 * response theme's event header background URL.
 */
package com.vallelix.feature.compose.event

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.UserModel

internal fun loadEventSucceed(
    model: ComposeEventModel,
    userModel: UserModel,
    response: NetworkResponse
) = ComposeEventResult.LoadEventSucceed(
    model,
    userModel.avatarUrlSmall,
    response.theme.eventHeaderBackgroundUrl
)
