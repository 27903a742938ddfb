/*
 * Emits a single Boolean saying whether a group allows pinned messages: no group yields false, and
 * otherwise both the group type and a permission check must pass.
 */
package com.vallelix.viewmodel.timeline

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.GroupType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

public suspend fun FlowCollector<Boolean>.emitGroupPinnedMessagePermission(group: Optional<GroupModel>) {
    return emitAll(
        when (group) {
            None -> flowOf(false)
            is Some -> {
                val type = group.value.groupType
                // Only these four group types qualify, so any other type gives false even when the
                // permission is present.
                val isGroupTypeValid = type == GroupType.BUSINESS_UNIT ||
                    type == GroupType.LOCAL_DEPARTMENT ||
                    type == GroupType.DEPARTMENT ||
                    type == GroupType.PUBLIC

                val hasPermission = group.value.hasPermission("view_group_timeline")
                val isValid = isGroupTypeValid && hasPermission
                flowOf(isValid)
            }
        }
    )
}
