/*
 * Filters an upstream flow down to CommentsListAction.LoadData values; each collect call wraps the
 * caller's collector in a new filtering collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilterIsInstance4<T>(private val upstream: Flow<T>) : Flow<CommentsListAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.LoadData>) {
        upstream.collect(ActionProcessorFilterIsInstance4Collector<T>(collector))
    }
}
