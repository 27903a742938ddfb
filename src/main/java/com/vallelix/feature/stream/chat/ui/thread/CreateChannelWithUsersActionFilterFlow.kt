/*
 * Presents an upstream ChatThreadAction flow as a flow of CreateChannelWithUsers only. Each
 * collect call starts a new upstream collection that runs through the filtering collector.
 */
package com.vallelix.feature.stream.chat.ui.thread

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateChannelWithUsersActionFilterFlow(private val upstream: Flow<ChatThreadAction>) : Flow<ChatThreadAction.CreateChannelWithUsers> {
    override suspend fun collect(collector: FlowCollector<ChatThreadAction.CreateChannelWithUsers>) {
        upstream.collect(CreateChannelWithUsersActionFilterCollector(collector))
    }
}
