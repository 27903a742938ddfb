/*
 * Merges five timeline-related flows into one stream of LoadingSucceed results. With kotlinx
 * combine, nothing is emitted until every source has emitted at least once. After that, each new
 * value from any source reruns buildLoadingSucceed with the latest values of the other sources.
 * The action, feature toggle and pronouns list are fixed when the flow is built.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine

private fun TimelineInteractor.combineTimelineData(
    timelineFlow: Flow<Triple<FeedSorting, List<AnnouncementEntity>, List<MessageEntity>>>,
    translationsFlow: Flow<Pair<Map<String, String>, Map<String, String>>>,
    activeUserFlow: Flow<Optional<UserModel>>,
    permissionsFlow: SharedFlow<Optional<GroupModel>>,
    activeNetworkFlow: Flow<NetworkResponse>,
    action: TimelineAction.LoadData,
    featureToggle: FeatureToggleModel,
    pronounsList: List<PronounsResponse.Options>
): Flow<TimelineResult.LoadingSucceed> = combine(
    timelineFlow,
    translationsFlow,
    activeUserFlow,
    permissionsFlow,
    activeNetworkFlow
) { result, translations, optional, permissions, networkResponse ->
    buildLoadingSucceed(
        action = action,
        featureToggle = featureToggle,
        pronounsList = pronounsList,
        result = result,
        translations = translations,
        optional = optional,
        permissions = permissions,
        networkResponse = networkResponse
    )
}
