/*
 * Passes CommentsListAction.LoadData values from the upstream flow on to the downstream collector.
 */
package com.vallelix.viewmodel.comments

import kotlinx.coroutines.flow.FlowCollector

class ActionProcessorFilterIsInstance3Collector<T>(private val downstream: FlowCollector<CommentsListAction.LoadData>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The is-check smart-casts the value for the emit call, and any other value is dropped
        // without an error.
        if (value is CommentsListAction.LoadData) downstream.emit(value)
    }
}
