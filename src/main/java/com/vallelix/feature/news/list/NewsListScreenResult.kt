/*
 * Declares the results the news list screen's view model can receive; the single case carries a
 * loaded user with an optional network response and optional pronoun options.
 */
package com.vallelix.feature.news.list

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.viewmodel.rx.Result

sealed class NewsListScreenResult : Result {
    data class UserProfileLoaded(
        val user: UserModel,
        val networkResponse: NetworkResponse?,
        val pronounsList: List<PronounsResponse.Options>?
    ) : NewsListScreenResult()
}
