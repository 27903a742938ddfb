/*
 * Forwards to the downstream collector only GroupsListAction.LeaveGroup values, dropping every
 * other emitted value.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

class LeaveGroupActionFilterFlowCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and all other types are dropped silently.
        if (value is GroupsListAction.LeaveGroup) {
            downstream.emit(value)
        }
    }
}
