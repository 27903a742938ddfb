/*
 * Narrows an untyped action flow to its init actions. Each collection runs the upstream through
 * the paired init filter collector.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the [ComposeTaskAction.Init] values of the upstream action flow.
 */
class ComposeTaskInteractorInitActionFilter(private val upstream: Flow<*>) : Flow<ComposeTaskAction.Init> {
    /**
     * Every call re-collects the upstream, and the call ends when the upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<ComposeTaskAction.Init>) {
        upstream.collect(ComposeTaskInteractorInitActionFilterCollector(collector))
    }
}
