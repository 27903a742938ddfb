/*
 * Exposes only the mention-check actions from an upstream compose-action flow, preserving their
 * order.
 */
package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposeMessageInteractorCheckMentionsFilter(private val upstream: Flow<ComposeAction>) : Flow<ComposeAction.CheckMentions> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.CheckMentions>) {
        // Every collect call collects upstream anew through a fresh filtering collector.
        upstream.collect(ComposeMessageInteractorCheckMentionsFilterCollector<ComposeAction.CheckMentions>(collector))
    }
}
