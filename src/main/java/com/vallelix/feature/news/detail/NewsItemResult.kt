/*
 * Closed set of result values, each implementing Result, covering the stages of one load: a start
 * that carries the refresh flag, a finish, a success with its payload, or a failure.
 */
package com.vallelix.feature.news.detail

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.viewmodel.rx.Result

sealed class NewsItemResult : Result {

    data class LoadingStarted(val isRefreshing: Boolean) : NewsItemResult()

    data object LoadingFinished : NewsItemResult()

    /**
     * Only translation has a default and may be left out; networkResponse and pronounsList can be
     * null but must still be passed explicitly.
     */
    data class LoadingSucceed(
        val newsItem: NewsModel,
        val translation: TranslationModel? = null,
        val featureToggle: FeatureToggleModel,
        val networkResponse: NetworkResponse?,
        val activeUserEid: String,
        val pronounsList: List<PronounsResponse.Options>?
    ) : NewsItemResult()

    data object LoadingFailed : NewsItemResult()
}
