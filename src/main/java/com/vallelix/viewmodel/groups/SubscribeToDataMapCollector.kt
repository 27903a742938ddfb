package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapCollector<T>(
    private val collector: FlowCollector<GroupsListResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            (value as Pair<List<GroupModel>, Set<GroupModel>>).run {
                GroupsListResult.ItemsLoaded(
                    first,
                    second
                )
            }
        )
    }
}
