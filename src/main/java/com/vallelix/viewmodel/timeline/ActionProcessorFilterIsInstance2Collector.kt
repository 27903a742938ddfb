/*
 * Passes on only TimelineAction.LoadData values, in the order upstream emits them.
 */
package com.vallelix.viewmodel.timeline

import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorFilterIsInstance2Collector(private val downstream: FlowCollector<TimelineAction.LoadData>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null fails this type check, so it is dropped like any other non-LoadData value.
        if (value is TimelineAction.LoadData) {
            downstream.emit(value)
        }
    }
}
