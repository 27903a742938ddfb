/*
 * Turns an upstream flow of optional groups into tagged group lists by collecting it through
 * UnitForDepartmentsMapCollector, which pairs every upstream value with the same stored groups
 * list, one emitted list per value.
 */
package com.vallelix.viewmodel.groups

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitForDepartmentsMapFlow(
    private val upstream: Flow<Optional<GroupModel>>,
    private val groups: List<GroupModel>
) : Flow<List<Pair<GroupModel, GroupsCollectionType>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>) {
        upstream.collect(UnitForDepartmentsMapCollector<Optional<com.vallelix.module.data.model.domain.GroupModel>>(collector, groups))
    }
}
