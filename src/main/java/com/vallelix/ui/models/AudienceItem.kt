/*
 * Represents an item as one of two cases: a user with a nullable avatar, a nullable event response
 * and a user state, or a bare count.
 */
package com.vallelix.ui.models

import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.module.data.model.domain.UserModel

sealed class AudienceItem {
    data class User(
        val avatar: String?,
        val status: HasEventModel.EventResponse?,
        val userState: UserModel.UserState,
    ) : AudienceItem()

    data class Counter(val count: Int) : AudienceItem()
}
