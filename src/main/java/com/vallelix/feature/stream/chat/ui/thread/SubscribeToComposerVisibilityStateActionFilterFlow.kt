/*
 * Turns an upstream ChatThreadAction flow into a typed flow of SubscribeToComposerVisibilityState
 * actions. No state is kept, so each collector drives its own upstream collection through the
 * filter.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeToComposerVisibilityStateActionFilterFlow(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.SubscribeToComposerVisibilityState> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.SubscribeToComposerVisibilityState>) {
        upstream.collect(SubscribeToComposerVisibilityStateActionFilterCollector(collector))
    }
}
