package com.vallelix.viewmodel.groups

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector

// Emits the business units followed by their local departments, each tagged with its collection type.
internal class DepartmentsMapCollector(
    private val collector: FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>,
    private val groups: List<GroupModel>
) : FlowCollector<List<GroupModel>> {
    /**
     * Business units always come first, then this emission's local departments; groups is re-sent
     * on every emission, so an empty value yields only business units.
     */
    override suspend fun emit(value: List<GroupModel>) {
        collector.emit(
            groups.map { it to GroupsCollectionType.MY_BUSINESS_UNITS } +
                value.map { it to GroupsCollectionType.MY_LOCAL_DEPARTMENTS }
        )
    }
}
