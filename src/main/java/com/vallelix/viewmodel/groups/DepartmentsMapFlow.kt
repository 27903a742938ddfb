/*
 * Cold flow that tags each department list from source: collecting it wraps the downstream
 * collector in DepartmentsMapCollector, which puts the fixed groups first as business units.
 */
package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DepartmentsMapFlow(
    private val source: Flow<List<GroupModel>>,
    private val groups: List<GroupModel>
) : Flow<List<Pair<GroupModel, GroupsCollectionType>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>) {
        // Nothing runs until collect is called, and each list from source yields exactly one
        // combined list downstream.
        source.collect(DepartmentsMapCollector(collector, groups))
    }
}
