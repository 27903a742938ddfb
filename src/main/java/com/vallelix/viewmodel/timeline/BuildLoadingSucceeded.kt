package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.gojuno.koptional.Optional

internal fun buildLoadingSucceeded(
    action: TimelineAction.LoadData,
    group: Optional<GroupModel>,
    featureToggles: FeatureToggleModel,
    network: NetworkResponse,
    pronounsList: List<PronounsResponse.Options>
): TimelineResult.LoadingSucceed {
    // Sorting is fixed to ACTIVITY and all warning, division and expansion fields start empty,
    // regardless of the action.
    return TimelineResult.LoadingSucceed(
        feedFilter = action.feedFilter,
        feedSorting = FeedSorting.ACTIVITY,
        userWarningTexts = emptyList(),
        groupDivisions = emptyList(),
        expandedDivisions = emptyMap(),
        expandedDepartments = emptyMap(),
        expandedPage = null,
        group = group.toNullable(),
        featureToggles = featureToggles,
        network = network,
        pronounsList = pronounsList
    )
}
