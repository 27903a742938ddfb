/*
 * Converts a Boolean visibility flow into ShowUIChanged results by collecting upstream through a
 * new ShowUIChangedCollector on each collect call.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowUIChangedFlow(private val upstream: Flow<Boolean>) : Flow<ComposeResult> {
    override suspend fun collect(collector: FlowCollector<ComposeResult>) {
        upstream.collect(ShowUIChangedCollector(collector))
    }
}
