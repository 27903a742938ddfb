/*
 * Exposes the upstream pairs as a flow of GroupsListResult: collecting it collects the upstream
 * through a SubscribeToDataMapCollector, so each upstream pair becomes one ItemsLoaded. Nothing
 * runs until collect is called.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToDataMapFlow(
    private val upstream: Flow<Pair<List<Pair<GroupModel, GroupsCollectionType>>, Set<String>>>
) : Flow<GroupsListResult> {
    override suspend fun collect(collector: FlowCollector<GroupsListResult>) {
        upstream.collect(
            SubscribeToDataMapCollector<Pair<List<Pair<GroupModel, GroupsCollectionType>>, Set<String>>>(
                collector
            )
        )
    }
}
