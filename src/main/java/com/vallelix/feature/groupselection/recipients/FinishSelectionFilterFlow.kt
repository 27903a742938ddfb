/*
 * Filters a string flow lazily by collecting the upstream through FinishSelectionFilterCollector,
 * so blank values never reach downstream.
 */
package com.vallelix.feature.groupselection.recipients

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FinishSelectionFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    /**
     * Each collect starts a new upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(FinishSelectionFilterCollector(collector))
}
