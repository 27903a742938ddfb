package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class filters all event actions below -
 *
 * [ComposeEventActions.RemoveRecipient]
 *
 * returning [Flow] of only this type of events
 */
internal class RemoveRecipientFlow(
    private val flow: Flow<ComposeEventActions>,
) : Flow<ComposeEventActions.RemoveRecipient> {

    /**
     * Cold: each call collects the upstream flow anew, so upstream side effects run once per
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.RemoveRecipient>) {
        // The upstream is collected in the caller's coroutine, so exceptions and cancellation pass
        // straight through.
        flow.collect(RemoveRecipientCollector(collector))
    }
}
