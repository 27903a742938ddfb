/*
 * Adapts a source flow into a Flow<Unit>; each collection re-collects the source through a fresh
 * GroupMapCollector.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupMapFlow<T>(
    private val flow: Flow<T>,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(GroupMapCollector(collector))
    }
}
