/*
 * Defines the closed set of timeline outcomes, each a Result; the loading cases carry the
 * FeedFilter they concern so consumers can tell feeds apart.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.module.data.model.domain.feed.FeedFilter
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.usecase.ComposeOption
import com.vallelix.viewmodel.rx.Result

/**
 * Sealed, so a when over these cases can be exhaustive, and a new case must then be handled
 * wherever such a when is used.
 */
sealed class TimelineResult : Result {
    data class Error(val throwable: Throwable) : TimelineResult()

    /**
     * isRefreshing tells a refresh apart from a plain load of the same filter.
     */
    data class LoadingStarted(
        val feedFilter: FeedFilter,
        val isRefreshing: Boolean
    ) : TimelineResult()

    data class LoadingFinished(
        val feedFilter: FeedFilter,
        val hasMore: Boolean
    ) : TimelineResult()

    data class LoadingFailed(
        val feedFilter: FeedFilter,
        val throwable: Throwable
    ) : TimelineResult()

    /**
     * Carries one loaded feed: items, pinned items, String-keyed translations and their states,
     * and optional user, group and pronoun data.
     */
    data class LoadingSucceed(
        val feedFilter: FeedFilter,
        val feedSorting: FeedSorting,
        val items: List<MessageModel>,
        val pinnedItems: List<MessageModel>,
        val translations: Map<String, TranslationModel>,
        val translationStates: Map<String, TranslationState>,
        val activeUserEid: String?,
        val group: GroupModel?,
        val featureToggleModel: FeatureToggleModel,
        val networkResponse: NetworkResponse,
        val pronounsList: List<PronounsResponse.Options>?
    ) : TimelineResult()

    data class ComposeOptions(val composeOptions: List<ComposeOption>) :
        TimelineResult()

    data object FeedSortingSelected : TimelineResult()

    /**
     * Payload-free outcomes are data objects, giving a readable toString and singleton equality.
     */
    data object AutomaticTranslationsTurnedOn : TimelineResult()

    data class TimelineRestricted(
        val restriction: TimelineRestriction
    ) : TimelineResult()
}
