/*
 * Forwards only ComposeTaskAction.CreateTask values to the downstream collector and silently drops
 * every other value.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class CreateTaskFilterCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ComposeTaskAction.CreateTask) {
            // The upstream waits while downstream handles this value.
            downstream.emit(value)
        }
    }
}
