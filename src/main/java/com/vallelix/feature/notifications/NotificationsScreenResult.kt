/*
 * Defines the results the notifications screen reducer takes in; its one case carries a loaded
 * user with optional network and pronoun data.
 */
package com.vallelix.feature.notifications

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result

sealed class NotificationsScreenResult : Result {
    data class UserProfileLoaded(
        val user: UserModel,
        val networkResponse: NetworkResponse?,
        val pronounsList: List<PronounsResponse.Options>?
    ) : NotificationsScreenResult()
}
