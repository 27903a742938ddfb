/*
 * Narrows an upstream ChatThreadAction flow to HandleMessageLinkClick actions. Collecting it
 * collects upstream once per call, with every value checked by the matching filter collector.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandleMessageLinkClickActionFilterFlow(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.HandleMessageLinkClick> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.HandleMessageLinkClick>) {
        upstream.collect(HandleMessageLinkClickActionFilterCollector(collector))
    }
}
