package com.vallelix.storage.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits only database updates on certain indices, or every database update if the global index is
 * specified.
 *
 * @param flow the Flow that emits update triggers
 * @param triggerIndex the index specifying what triggers the update, can be set to specific index or to global index.
 */
class FilteredUpdateTriggerFlow(
    private val flow: Flow<DBUpdateTriggerIndex>,
    private val triggerIndex: DBUpdateTriggerIndex,
) : Flow<DBUpdateTriggerIndex> {

    /**
     * Each collection subscribes to the upstream flow anew and wraps the downstream collector, so
     * filtering applies per collector. When the trigger index is Global, every upstream value
     * passes through.
     */
    override suspend fun collect(collector: FlowCollector<DBUpdateTriggerIndex>) =
        flow.collect(
            FilterCollector(
                collector = collector,
                triggerIndex = triggerIndex,
            )
        )
}
