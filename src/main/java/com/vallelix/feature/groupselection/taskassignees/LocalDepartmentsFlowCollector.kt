package com.vallelix.feature.groupselection.taskassignees

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.FlowCollector

// Emits the departments stored under the parent group, or an empty list when there are none.
class LocalDepartmentsFlowCollector<T>(private val downstream: FlowCollector<List<GroupModel>>, private val parentGroupEid: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value that is not a map fails here with a
        // ClassCastException; a missing key yields an empty list.
        val groups = (value as Map<String, List<GroupModel>>)[parentGroupEid].orEmpty()
        downstream.emit(groups)
    }

}
