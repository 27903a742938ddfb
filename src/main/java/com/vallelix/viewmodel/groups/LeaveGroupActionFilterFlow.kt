package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only the [GroupsListAction.LeaveGroup] actions of [upstream] on to the collector.
 */
class LeaveGroupActionFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    /**
     * A new filtering collector is made per collect call; collecting twice subscribes to upstream
     * twice.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LeaveGroupActionFilterFlowCollector(collector))
    }
}
