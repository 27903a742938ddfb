/*
 * Wraps an upstream flow so that collecting it yields only CommentsListAction.LoadData values,
 * using a new filtering collector for each collect call.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilterIsInstance3<T>(private val upstream: Flow<T>) : Flow<CommentsListAction.LoadData> {
    override suspend fun collect(collector: FlowCollector<CommentsListAction.LoadData>) {
        upstream.collect(ActionProcessorFilterIsInstance3Collector<T>(collector))
    }
}
