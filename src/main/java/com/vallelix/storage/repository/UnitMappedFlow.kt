package com.vallelix.storage.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps a flow of update triggers to a Flow that emits [Unit].
 *
 * @param flow the flow to map to [Unit] flow
 */
class UnitMappedFlow(
    private val flow: Flow<DBUpdateTriggerIndex>
) : Flow<Unit> {

    /**
     * The emitted index is dropped, so collectors learn only that an update happened, not which
     * index triggered it.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect(UnitMappingCollector(collector))
}
