/*
 * Wraps an action flow so its collector receives only LoadMore actions; each collect call starts a
 * new collection of upstream.
 */
package com.vallelix.viewmodel.groups

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the actions of [upstream] through [LoadMoreActionFilterFlowCollector].
 */
class LoadMoreActionFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(LoadMoreActionFilterFlowCollector(collector))
    }
}
