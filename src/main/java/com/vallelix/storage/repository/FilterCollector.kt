/*
 * Forwards each emitted trigger only when it equals triggerIndex; a Global triggerIndex forwards
 * every trigger.
 */
package com.vallelix.storage.repository

import kotlinx.coroutines.flow.FlowCollector

class FilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val triggerIndex: DBUpdateTriggerIndex,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be DBUpdateTriggerIndex; any other value throws ClassCastException.
        val index = value as DBUpdateTriggerIndex
        if (triggerIndex is DBUpdateTriggerIndex.Global || index == triggerIndex) {
            collector.emit(value)
        }
    }
}
