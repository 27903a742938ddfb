/*
 * Unpacks a user, options and response triple into a UserProfileLoaded result.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel

internal fun Triple<UserModel, List<PronounsResponse.Options>, NetworkResponse>.toUserProfileLoaded(): MainTopBarResult.UserProfileLoaded {
    val (userModel, networks, response) = this
    // The constructor takes the response second and the options list third, the reverse of the
    // triple's order.
    return MainTopBarResult.UserProfileLoaded(userModel, response, networks)
}
