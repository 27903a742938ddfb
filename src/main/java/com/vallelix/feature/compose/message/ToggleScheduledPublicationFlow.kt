package com.vallelix.feature.compose.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows a stream of compose actions to only ToggleScheduledPublication; other actions are
 * dropped, not errors.
 */
@Suppress("UNCHECKED_CAST")
internal class ToggleScheduledPublicationFlow<T : ComposeAction>(
    private val source: Flow<T>
) : Flow<ComposeAction.ToggleScheduledPublication> {

    override suspend fun collect(collector: FlowCollector<ComposeAction.ToggleScheduledPublication>) {
        // Each collect call wraps the downstream collector fresh, so the source is collected once
        // per subscriber.
        source.collect(ToggleScheduledPublicationFlowCollector(collector))
    }
}
