/*
 * Presents an action flow as a result flow: each collect call collects the upstream once, passing
 * every action through a new ActionProcessorMapCollector.
 */
package com.vallelix.viewmodel.chatsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream action through ActionProcessorMapCollector
internal class ActionProcessorMapFlow(
    private val upstream: Flow<ChatSettingsAction>
) : Flow<ChatSettingsResult?> {
    override suspend fun collect(collector: FlowCollector<ChatSettingsResult?>) {
        upstream.collect(ActionProcessorMapCollector(collector))
    }
}
