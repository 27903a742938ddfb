package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreActionFilterFlowCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    /**
     * Anything that is not a LoadMore, null included, is dropped silently and never reaches
     * downstream.
     */
    override suspend fun emit(value: Any?) {
        if (value is GroupsListAction.LoadMore) {
            downstream.emit(value)
        }
    }
}
