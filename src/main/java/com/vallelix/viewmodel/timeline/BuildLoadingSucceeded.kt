/*
 * Builds the successful-load result for a LoadData action by carrying over the action's feed
 * filter and the given group, toggles, network and pronoun options, while leaving all timeline
 * content empty.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.PronounsResponse
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.feed.FeedSorting
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.gojuno.koptional.Optional

/**
 * An empty Optional group becomes a null group through toNullable, and activeUserEid is always
 * null in this result.
 */
internal fun buildLoadingSucceeded(
    action: TimelineAction.LoadData,
    group: Optional<GroupModel>,
    featureToggles: FeatureToggleModel,
    network: NetworkResponse,
    pronounsList: List<PronounsResponse.Options>
): TimelineResult.LoadingSucceed {
    // Sorting is fixed to ACTIVITY and the items, pinned items and translations start empty,
    // regardless of the action.
    return TimelineResult.LoadingSucceed(
        feedFilter = action.feedFilter,
        feedSorting = FeedSorting.ACTIVITY,
        items = emptyList(),
        pinnedItems = emptyList(),
        translations = emptyMap(),
        translationStates = emptyMap(),
        activeUserEid = null,
        group = group.toNullable(),
        featureToggleModel = featureToggles,
        networkResponse = network,
        pronounsList = pronounsList
    )
}
