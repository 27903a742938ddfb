/*
 * Narrows a flow of group lists keyed by parent eid to the single list for parentGroupEid; each
 * collect subscribes to upstream through a fresh LocalDepartmentsFlowCollector.
 */
package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalDepartmentsFlow(private val upstream: Flow<Map<String, List<GroupModel>>>, private val parentGroupEid: String) : Flow<List<GroupModel>> {

    override suspend fun collect(collector: FlowCollector<List<GroupModel>>) {
        upstream.collect(LocalDepartmentsFlowCollector(collector, parentGroupEid))
    }
}
