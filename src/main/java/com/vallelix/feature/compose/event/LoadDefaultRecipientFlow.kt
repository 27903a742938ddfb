package com.vallelix.feature.compose.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class filters all event actions below -
 *
 * [ComposeEventActions.LoadDefaultRecipient]
 *
 * returning [Flow] of only this type of events
 */
internal class LoadDefaultRecipientFlow(
    private val flow: Flow<ComposeEventActions>,
) : Flow<ComposeEventActions.LoadDefaultRecipient> {

    /**
     * Cold: each call collects the upstream flow anew, so upstream side effects run once per
     * collector here.
     */
    override suspend fun collect(collector: FlowCollector<ComposeEventActions.LoadDefaultRecipient>) {
        // The upstream is collected in the caller's coroutine, so exceptions and cancellation pass
        // straight through.
        flow.collect(LoadDefaultRecipientCollector(collector))
    }
}
