/*
 * Bundles network info, an optional user response and the navigation origin into one immutable
 * value.
 */
package com.vallelix.feature.emailconfirmation

import com.vallelix.module.data.model.api.response.UserResponse

data class EmailConfirmationModel(
    val networkInfo: NetworkInfoModel,
    val userResponse: UserResponse?,
    val navigationFrom: EmailConfirmationActivity.Companion.NavigationFrom,
)
