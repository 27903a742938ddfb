/*
 * Acts as the upstream-facing collector that passes on only LoadData actions.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilterIsInstance4Collector<T>(private val downstream: FlowCollector<CommentsListAction.LoadData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Because the downstream emit suspends, a slow downstream also holds back the upstream;
        // values of other types are ignored.
        if (value is CommentsListAction.LoadData) downstream.emit(value)
    }
}
