package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class filters all event actions below -
 *
 * [ComposeEventActions.CreateEvent]
 *
 * returning [Flow] of only this type of events
 */
internal class CreateEventFlow(
    private val flow: Flow<ComposeEventActions>,
) : Flow<ComposeEventActions.CreateEvent> {

    /**
     * Cold: each call collects the upstream anew, so upstream side effects run once per collector.
     */
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.CreateEvent>) {
        // The upstream is collected in the caller's coroutine, so exceptions and cancellation pass
        // straight through.
        flow.collect(CreateEventCollector(collector))
    }
}
