/*
 * Forwards ComposeTaskAction.OpenTagSelection values to the downstream collector and drops any
 * value of another type.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector

class OpenTagSelectionFilterCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is ComposeTaskAction.OpenTagSelection) {
            // The value is passed on unchanged and still typed as Any.
            downstream.emit(value)
        }
    }
}
