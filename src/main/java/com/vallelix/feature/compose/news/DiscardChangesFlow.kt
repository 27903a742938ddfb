/*
 * Exposes only DiscardChanges actions from an untyped upstream. Each collect call wraps the given
 * collector in a new DiscardChangesCollector.
 */
package com.vallelix.feature.compose.news

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiscardChangesFlow(
    private val upstream: Flow<Any>,
) : Flow<ComposeNewsAction.DiscardChanges> {
    override suspend fun collect(collector: FlowCollector<ComposeNewsAction.DiscardChanges>) {
        upstream.collect(DiscardChangesCollector(collector))
    }
}
