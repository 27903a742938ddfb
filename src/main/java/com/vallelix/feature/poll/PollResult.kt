/*
 * A closed set of outcomes for loading a poll, so a when over PollResult needs no else branch: a
 * start carrying a refresh flag, a finish, a failure and a success.
 */
package com.vallelix.feature.poll

import com.vallelix.module.data.model.domain.PollModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class PollResult : Result {
    data class LoadingStarted(val isRefreshing: Boolean) : PollResult()

    data object LoadingFinished : PollResult()

    data object LoadingFailed : PollResult()

    /**
     * Success bundles the poll with the data fetched alongside it; translation and activeUserEid
     * may be null.
     */
    data class LoadingSucceed(
        val poll: PollModel,
        val translation: TranslationModel?,
        val activeUserEid: String?,
        val pronounsList: List<PronounsResponse.Options>,
        val networkResponse: NetworkResponse,
        val featureToggleModel: FeatureToggleModel,
    ) : PollResult()
}
