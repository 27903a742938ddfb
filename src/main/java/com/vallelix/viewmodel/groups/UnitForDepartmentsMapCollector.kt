/*
 * Unwraps each upstream Optional and emits one list that puts the unit, tagged MY_BUSINESS_UNITS,
 * ahead of every stored group tagged MY_LOCAL_DEPARTMENTS.
 */
package com.vallelix.viewmodel.groups

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupsCollectionType
import kotlinx.coroutines.flow.FlowCollector

class UnitForDepartmentsMapCollector<T>(
    private val collector: FlowCollector<List<Pair<GroupModel, GroupsCollectionType>>>,
    val groups: List<GroupModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val unit = (value as Optional<com.vallelix.module.data.model.domain.GroupModel>).toNullable()
        val departments = groups.map {
            it to GroupsCollectionType.MY_LOCAL_DEPARTMENTS
        }
        @Suppress("USELESS_CAST")
        collector.emit(
            (
                unit?.let {
                    listOf(
                        unit to GroupsCollectionType.MY_BUSINESS_UNITS
                    )
                } ?: emptyList()
                ) + departments
        )
    }
}
