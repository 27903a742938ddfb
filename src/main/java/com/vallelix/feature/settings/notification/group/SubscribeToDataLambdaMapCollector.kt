/*
 * Maps each combined triple to an ItemsLoaded result and forwards it to the downstream collector.
 * The action's collection type and the localized group type go into every result unchanged.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataLambdaMapCollector(
    private val collector: FlowCollector<GroupNotificationSettingsResult>,
    private val action: GroupNotificationSettingsAction.Subscribe,
    private val localizedGroupType: LocalizedGroupType?,
) : FlowCollector<Triple<List<Pair<GroupModel, GroupsCollectionType>>, Set<@JvmSuppressWildcards String>, Map<@JvmSuppressWildcards GroupsCollectionType, @JvmSuppressWildcards AllSelectedResult>>> {
    override suspend fun emit(value: Triple<List<Pair<GroupModel, GroupsCollectionType>>, Set<String>, Map<GroupsCollectionType, AllSelectedResult>>) {
        val (items, inProgressEids, allSelectedMap) = value

        collector.emit(
            GroupNotificationSettingsResult.ItemsLoaded(
                items = items,
                loadingInProgress = inProgressEids,
                groupsAllSelected = action.groupsType to allSelectedMap[action.groupsType],
                localizedGroupType = localizedGroupType
            )
        )
    }
}
