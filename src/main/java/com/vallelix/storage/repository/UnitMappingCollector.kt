/*
 * Emits Unit to the wrapped collector for each trigger it receives.
 */
package com.vallelix.storage.repository

import kotlinx.coroutines.flow.FlowCollector

class UnitMappingCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-trigger value throws here, before anything is emitted.
        value as DBUpdateTriggerIndex
        collector.emit(Unit)
    }
}
