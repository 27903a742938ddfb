/*
 * Builds the live stream of settings results for one Subscribe action. Groups of the action's
 * collection type are paired with that type, then combined with the set of in-progress requests
 * and the all-selected map, and each combined value is mapped to a result. The localized group
 * type passed in is carried unchanged into every result.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.util.combineLatestWithTriple
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class SubscribeToDataFlatMapLatest(
    private val interactor: GroupNotificationSettingsInteractor,
    private val action: GroupNotificationSettingsAction.Subscribe,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun FlowCollector<GroupNotificationSettingsResult>.invoke(localizedGroupType: LocalizedGroupType?) {
        // emitAll suspends until the combined upstream completes. The first distinctUntilChanged
        // skips equal group lists and the last skips equal results, so a tick from any of the
        // three sources that changes nothing emits no new result.
        emitAll(
            SubscribeToDataLambdaMap(
                interactor.groupRepository.getGroupsFlow(action.groupsType)
                    .distinctUntilChanged()
                    // Pairs every group with the requested collection type
                    .transformLatest<List<GroupModel>, List<Pair<GroupModel, GroupsCollectionType>>> { groups ->
                        with(SubscribeToDataLambdaFlatMapLatest(action)) { invoke(groups) }
                    }
                    .distinctUntilChanged()
                    .combineLatestWithTriple(
                        interactor.configureNotificationRequestsInProgress.asStateFlow(),
                        interactor.groupAllSelectedHolder.allSelectedFlow
                    ),
                action,
                localizedGroupType
            )
                .distinctUntilChanged()
        )
    }
}
