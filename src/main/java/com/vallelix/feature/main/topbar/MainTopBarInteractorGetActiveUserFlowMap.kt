/*
 * Turns each emitted triple of user model, pronoun options list and network response into a
 * UserProfileLoaded result through toUserProfileLoaded, one result per triple.
 */
package com.vallelix.feature.main.topbar

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Triple<UserModel, List<PronounsResponse.Options>, NetworkResponse>>.mapToUserProfileLoaded(): Flow<MainTopBarResult.UserProfileLoaded> {
    return map { it.toUserProfileLoaded() }
}
