/*
 * Picks the result stream for one toggles and network-eid pair: permitted users get the
 * interactor's data, and others get either a restricted result or an empty success built from live
 * sources.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<TimelineResult>.emitSubscribedPair(
    interactor: TimelineInteractor,
    action: TimelineAction.LoadData,
    hasPermission: Boolean,
    combinedToggles: FeatureToggleModel,
    networkEid: String
) {
    emitAll(
        when {
            hasPermission -> {
                interactor.dataWithPermission(action, networkEid, combinedToggles)
            }
            // Without permission, the groupProfileRedesign toggle decides between a single
            // InaccessibleGroup restriction and the fallback below.
            combinedToggles.groupProfileRedesign -> {
                flowOf(TimelineResult.TimelineRestricted(TimelineRestriction.InaccessibleGroup))
            }
            else -> {
                // The fallback rebuilds an empty LoadingSucceed whenever the group, toggles,
                // active network or pronoun list changes, and it reads toggles from the repository
                // instead of using combinedToggles.
                combine(
                    interactor.groupFlow.asSharedFlow(),
                    interactor.featureToggleRepository.combinedTogglesFlow,
                    interactor.networkRepositoryCo.getActiveNetworkFlow(),
                    interactor.pronounsRepository.getPronounsListFlow(null)
                ) { group, featureToggles, networkEntity, pronounsList ->
                    buildLoadingSucceeded(action, group, featureToggles, networkEntity, pronounsList)
                }
            }
        }
    )
}
