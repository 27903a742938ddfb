/*
 * Yields only the source flow's ClearSelection actions by collecting the source through the
 * filtering collector.
 */
package com.vallelix.feature.tasks.tags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearSelectionFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ClearSelectionFilterCollector(collector))
    }
}
