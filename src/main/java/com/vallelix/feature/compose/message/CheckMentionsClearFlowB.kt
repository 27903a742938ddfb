package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

// Clears suggestions when the mention text contains a line break
internal class CheckMentionsClearFlowB : suspend (FlowCollector<ComposeResult>) -> Unit {

    /**
     * Emits a single ClearSuggestions and completes; the result matches the no-'@' case.
     */
    override suspend fun invoke(collector: FlowCollector<ComposeResult>) {
        collector.emit(ComposeResult.ClearSuggestions)
    }
}
