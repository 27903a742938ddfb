/*
 * Exposes a group flow as a Boolean flow by wrapping each downstream collector in
 * HasPermissionCollector on every collect.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.GroupModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasPermissionFlow(private val source: Flow<GroupModel>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasPermissionCollector(collector))
    }
}
