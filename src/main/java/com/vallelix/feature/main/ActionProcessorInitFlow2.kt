/*
 * Narrows a stream of main actions to Init actions without buffering.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the [MainAction.Init] actions of [source]. */
class ActionProcessorInitFlow2(
    private val source: Flow<MainAction>
) : Flow<MainAction.Init> {
    /**
     * Every call collects source anew, so each collector sees its own run.
     */
    override suspend fun collect(collector: FlowCollector<MainAction.Init>) =
        source.collect(ActionProcessorInitFlow2Collector(collector))
}
