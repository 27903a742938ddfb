/*
 * Turns each upstream value, a Pair of tagged groups and a string set, into
 * GroupsListResult.ItemsLoaded and forwards it to the wrapped collector.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapCollector<T>(
    private val collector: FlowCollector<GroupsListResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Pair<List<Pair<GroupModel, GroupsCollectionType>>, Set<String>>).run {
                GroupsListResult.ItemsLoaded(
                    first,
                    second
                )
            }
        )
    }
}
