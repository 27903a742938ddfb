package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.FlowCollector

// Clears suggestions when no '@' precedes the cursor
internal class CheckMentionsClearFlowA : suspend (FlowCollector<ComposeResult>) -> Unit {

    /**
     * Emits a single ClearSuggestions and completes.
     */
    override suspend fun invoke(collector: FlowCollector<ComposeResult>) {
        collector.emit(ComposeResult.ClearSuggestions)
    }
}
