package com.vallelix.feature.compose.message

import com.vallelix.feature.compose.composerbar.ComposerBarAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Represents a flow that filters input from type Flow<Any?> to emit only [ComposerBarAction] actions.
 *
 * @param flow The upstream flow to be filtered.
 */
internal class ComposerBarActionFilterFlow(private val flow: Flow<Any?>) : Flow<ComposerBarAction> {
    /**
     * Each collect wraps the caller's collector in a fresh filter and re-collects the upstream
     * flow, so collection stays cold.
     */
    override suspend fun collect(collector: FlowCollector<ComposerBarAction>) {
        flow.collect(ComposerBarActionFilterCollector(collector))
    }
}
