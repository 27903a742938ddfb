package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.FlowCollector

// Maps each group to whether its timeline may be viewed.
class HasPermissionCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<GroupModel> {

    override suspend fun emit(value: GroupModel) {
        // Every group produces exactly one Boolean, so duplicates pass through unchanged.
        downstream.emit(value.hasPermission("view_group_timeline"))
    }
}
