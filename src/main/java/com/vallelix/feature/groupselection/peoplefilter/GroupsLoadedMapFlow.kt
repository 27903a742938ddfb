/*
 * Builds a cold flow of GroupsLoaded results: nothing runs until collect is called. Each
 * collection subscribes to the upstream group-list flow again and routes every list through a
 * GroupsLoadedMapCollector that wraps the downstream collector.
 */
package com.vallelix.feature.groupselection.peoplefilter

import com.vallelix.feature.groupselection.GroupSelectionAction
import com.vallelix.feature.groupselection.GroupSelectionResult
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted group list of the upstream flow to a GroupsLoaded result.
class GroupsLoadedMapFlow(
    private val flow: Flow<List<GroupModel>>,
    private val parentGroupModel: GroupModel?,
    private val action: GroupSelectionAction.SubscribeToGroups,
    private val groupTypes: List<GroupTypeResponse>?
) : Flow<GroupSelectionResult> {
    override suspend fun collect(collector: FlowCollector<GroupSelectionResult>) {
        // Suspends until the upstream completes, and any upstream exception reaches the caller
        // unchanged.
        flow.collect(GroupsLoadedMapCollector(collector, parentGroupModel, action, groupTypes))
    }
}
