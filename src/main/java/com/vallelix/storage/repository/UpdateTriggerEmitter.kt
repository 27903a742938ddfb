package com.vallelix.storage.repository

import kotlinx.coroutines.flow.FlowCollector

// Emits the given trigger index once to the collector.
class UpdateTriggerEmitter(
    private val triggerIndex: DBUpdateTriggerIndex,
) {
    /**
     * Emits the fixed trigger index exactly once, suspending until the collector accepts it.
     */
    suspend fun emit(collector: FlowCollector<DBUpdateTriggerIndex>) =
        collector.emit(triggerIndex)
}
