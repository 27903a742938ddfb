/*
 * Tags each group with the action's collection type and emits the tagged list once; an empty group
 * list yields one empty list.
 */
package com.vallelix.feature.settings.notification.group

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SubscribeToDataLambdaFlatMapLatest(
    private val action: GroupNotificationSettingsAction.Subscribe,

    ) {
    suspend fun FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>.invoke(groupModels: List<GroupModel>) {
        // Wrapping the list in flowOf and emitAll emits exactly one value, the same as a direct
        // emit.
        emitAll(
            flowOf(
                groupModels.map { group ->
                    group to action.groupsType
                }
            )
        )
    }
}
